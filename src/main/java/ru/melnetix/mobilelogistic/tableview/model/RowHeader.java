/*
 * A row header cell; it passes id and data straight to Cell.
 */
package ru.melnetix.mobilelogistic.tableview.model;

public class RowHeader extends Cell {

    public RowHeader(String id, String data) {
        super(id, data);
    }
}
