/*
 * A ViewPager that adds nothing but the two constructors that layouts inflate it through.
 */
package com.lansator.sportsapp.widget;

public class ExternalViewPager extends android.support.v4.view.ViewPager {
    public ExternalViewPager(android.content.Context c){super(c);}
    public ExternalViewPager(android.content.Context c, android.util.AttributeSet a){super(c,a);}
}
