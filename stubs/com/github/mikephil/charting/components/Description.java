// Stand-in for MPAndroidChart's Description: a text the chart writes in its bottom right corner
// (none while the text is empty or the description is disabled).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
