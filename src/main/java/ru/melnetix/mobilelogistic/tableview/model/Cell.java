package ru.melnetix.mobilelogistic.tableview.model;

/**
 * A table cell: its id and the text it shows. ColumnHeader and RowHeader are cells.
 */
public class Cell {

    private final String id;
    private final String data;

    public Cell(String id, String data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }
}
