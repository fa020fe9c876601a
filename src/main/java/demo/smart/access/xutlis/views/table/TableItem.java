/*
 * A serializable table row holding a name, up to three amounts and a header flag. The constructor
 * used sets columns to 2, 3 or 4 according to how many amounts it takes. TableView uses the
 * largest columns value to decide which amount columns show, while the no-argument form leaves
 * columns at 0 for the header row.
 */
package demo.smart.access.xutlis.views.table;

import java.io.Serializable;

public class TableItem implements Serializable {
    // 列数
    private int columns;
    // 文本
    private String name = "";
    //数量
    private double amount = 0.0;
    //数量2
    private double amount2 = 0.0;
    //数量3
    private double amount3 = 0.0;

    //是否表头
    private boolean header = false;
    /**
     * Used for the header row: the name is empty, the amounts are 0.0 and columns is 0.
     */
    public TableItem(){}

    public void setColumns(int columns) {
        this.columns = columns;
    }
    public int getColumns() {
        return columns;
    }

    /**
     * Only this first amount feeds the table total and the percent column.
     */
    public double getAmount() {
        return amount;
    }
    public double getAmount2() {
        return amount2;
    }
    public double getAmount3() {
        return amount3;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setAmount2(double amount2) {
        this.amount2 = amount2;
    }

    public void setAmount3(double amount3) {
        this.amount3 = amount3;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setAmount(double amount) {
        this.amount = amount;
    }

    //    三种构造
    public TableItem(String name, double amount){
        this.name = name;
        this.amount = amount;
        columns = 2;
    }
    public TableItem(String name, double amount, double amount2){
        this.name = name;
        this.amount = amount;
        this.amount2 = amount2;
        columns = 3;
    }
    public TableItem(String name, double amount, double amount2,double amount3){
        this.name = name;
        this.amount = amount;
        this.amount2 = amount2;
        this.amount3 = amount3;
        columns = 4;
    }
}
