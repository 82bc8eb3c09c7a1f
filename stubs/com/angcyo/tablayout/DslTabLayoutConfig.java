// Stand-in for DslTabLayout (com.angcyo.tablayout), which Maven Central does not serve here.
package com.angcyo.tablayout;

/** The settings object of a DslTabLayout; it leads back to its layout. */
public class DslTabLayoutConfig {
    private final DslTabLayout tabLayout;

    public DslTabLayoutConfig(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public DslTabLayout getTabLayout() {
        return tabLayout;
    }
}
