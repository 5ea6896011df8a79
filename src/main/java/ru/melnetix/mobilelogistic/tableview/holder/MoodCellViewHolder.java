/*
 * A table cell view holder that looks up the cell_image ImageView when it is constructed. Binding
 * code can then set the image without searching the view again.
 */
package ru.melnetix.mobilelogistic.tableview.holder;

import android.view.View;
import android.widget.ImageView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import ru.melnetix.mobilelogistic.R;

public class MoodCellViewHolder extends AbstractViewHolder {
    public final ImageView cell_image;

    public MoodCellViewHolder(View itemView) {
        super(itemView);
        cell_image = itemView.findViewById(R.id.cell_image);
    }

}
