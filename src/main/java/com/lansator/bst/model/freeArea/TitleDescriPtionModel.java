/*
 * Holds one title string, set by the constructor and changeable through setTitle.
 */
package com.lansator.bst.model.freeArea;

public class TitleDescriPtionModel {
  String  Title;

    public TitleDescriPtionModel(String title) {
        Title = title;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
