/*
 * Subclass of ToolScreenActivity giving just a title; the body text stays empty.
 */
package sdrw.cich.hxdwchy.activity;

public class CalculatorActivity extends ToolScreenActivity {
    @Override
    protected String screenTitle() {
        return "计算器";
    }
}
