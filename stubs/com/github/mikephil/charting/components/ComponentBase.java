// Stand-in for MPAndroidChart's ComponentBase: what the parts of a chart (axes, legend,
// description) share; a disabled part is not drawn.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
