package com.bm.huaanfund.views.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.edog.ELibrary;

/**
 * an item of a SwipeMenu.
 */
public class SwipeMenuItem {
    static {
        // Runs once, when the class is first initialized and before any item is built. The string
        // is passed through as it stands.
        ELibrary.getLibrary().i1("Mzg4");
    }

    private int id;
    private Drawable icon;
    private Drawable background;
    private String title;
    private int titleColor;
    private int titleSize;
    private int width;
    private Context mContext;

    /**
     * The context is kept for as long as the item lives. Resolving the int resource-id overloads
     * below needs one.
     */
    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public int getId() {
        return 0;
    }

    public void setId(int id) {

    }

    public int getTitleColor() {
        return 0;
    }

    public int getTitleSize() {
        return 0;
    }

    public void setTitleSize(int titleSize) {

    }

    public void setTitleColor(int titleColor) {

    }

    public String getTitle() {
        return null;
    }

    public void setTitle(String title) {

    }

    public void setTitle(int resId) {

    }

    public Drawable getIcon() {
        return null;
    }

    public void setIcon(Drawable icon) {

    }

    public void setIcon(int resId) {

    }

    public Drawable getBackground() {
        return null;
    }

    public void setBackground(Drawable background) {

    }

    public void setBackground(int resId) {

    }

    public int getWidth() {
        return 0;
    }

    public void setWidth(int width) {

    }
}
