/*
 * Keeps a single static list of PhotoModel that every part of the app shares; it stays null until
 * some code assigns it.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.List;

public class PhotoData implements Serializable {

    public static List<PhotoModel> list;
}
