/*
 * Serializable holder for what GuideWindowDialog needs: the image file, its pixel width and height
 * (which set the aspect ratio), the text info, and a type that selects the login action when no
 * URL is given.
 */
package com.lansator.bst.biz.homepage.home.guide;

import com.lansator.bst.model.guide.GuideWindowInfo;

import java.io.File;
import java.io.Serializable;

/**
 * Describe:对话弹窗
 */
public class GuideWindowParams implements Serializable {
    private File imageFile;

    private GuideWindowInfo info;

    private int width;

    private int height;

    private int type;

    /**
     * For this type, the dialog's onClick opens the login page when the info has no URL.
     */
    public static final int TYPE_ONE=1;

    public static final int TYPE_TWO=2;

    public GuideWindowParams(File imageFile, GuideWindowInfo info, int width, int height,int type) {
        this.imageFile = imageFile;
        this.info = info;
        this.width = width;
        this.height = height;
        this.type=type;
    }

    public File getImageFile() {
        return imageFile;
    }

    public int getHeight() {
        return height;
    }

    public GuideWindowInfo getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }
}
