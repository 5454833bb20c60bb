// Stand-in for MPAndroidChart's Legend: the key of a chart's data sets. The stand-in chart draws
// no legend, so it has only its enabled flag.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
