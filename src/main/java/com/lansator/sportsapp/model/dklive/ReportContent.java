/*
 * Holds one piece of text plus a selection flag. The text is fixed by the constructor and has no
 * setter, while the flag starts false and can be toggled.
 */
package com.lansator.sportsapp.model.dklive;

public class ReportContent {
    private String content;
    private boolean select;

    public ReportContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
