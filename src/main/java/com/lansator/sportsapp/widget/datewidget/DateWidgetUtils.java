package com.lansator.sportsapp.widget.datewidget;

/** TextUtil's text helpers, under the name these callers use. */
public class DateWidgetUtils extends TextUtil {
}
