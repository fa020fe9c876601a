/*
 * A mutable pair of a label and a float value that the chart views turn into entries.
 */
package demo.smart.access.xutlis.views.chart;

public class LabeledValue {
    public String label;
    public float value;

    public LabeledValue(String label, float value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * The int is widened to float, which loses exactness above 2^24.
     */
    public LabeledValue(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
