/*
 * Each tap copies the adapter's items as strings into a new dialog, refilters them
 * case-insensitively on every edit of the text field, and keeps the adapter position of each shown
 * row so that a tap on a filtered row selects the right item.
 */
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SearchableSpinner library (not served): a Spinner that, when tapped, opens a
 * dialog with the given title and closing button, a text field and the adapter's items; typing
 * narrows the list to the items containing the text, and tapping an item selects it.
 */
public class SearchableSpinner extends Spinner {

    private String title;
    private String positiveButton;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String text) {
        this.positiveButton = text;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) return false;
        final List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(String.valueOf(adapter.getItem(i)));
        // Positions in the adapter of the items the filtered list shows, in the same order.
        final List<Integer> positions = new ArrayList<>();
        final ArrayAdapter<String> shown =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());

        final EditText search = new EditText(getContext());
        search.setSingleLine(true);
        ListView list = new ListView(getContext());
        list.setAdapter(shown);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(search);
        box.addView(list);

        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setView(box)
                .setPositiveButton(positiveButton, null)
                .create();

        Runnable filter = () -> {
            String query = search.getText().toString().toLowerCase();
            positions.clear();
            shown.clear();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).toLowerCase().contains(query)) {
                    positions.add(i);
                    shown.add(items.get(i));
                }
            }
        };
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                filter.run();
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            setSelection(positions.get(position));
            dialog.dismiss();
        });
        filter.run();
        dialog.show();
        return true;
    }
}
