/*
 * A cell holder that takes MoodCellViewHolder as it is, including its cell_image lookup.
 */
package ru.melnetix.mobilelogistic.tableview.holder;

import android.view.View;

public class GenderCellViewHolder extends MoodCellViewHolder {

    public GenderCellViewHolder(View itemView) {
        super(itemView);
    }

}
