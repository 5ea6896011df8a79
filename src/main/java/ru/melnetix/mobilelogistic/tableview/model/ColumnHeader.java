/*
 * A column header cell; it passes id and data straight to Cell.
 */
package ru.melnetix.mobilelogistic.tableview.model;

public class ColumnHeader extends Cell {

    public ColumnHeader(String id, String data) {
        super(id, data);
    }
}
