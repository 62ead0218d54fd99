/*
 * Holds the settings for one action in a swipe menu: an id, an icon, a background, a title with
 * its color and size, and a width. The context given at construction is used only by the int
 * overloads of setTitle, setIcon and setBackground, which turn a resource id into a string or
 * drawable. Every other setter stores its argument without checks. Fields that are never set stay
 * 0 or null.
 */
package com.bm.huaanfund.views.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.edog.ELibrary;

/**
 * an item of a SwipeMenu.
 */
public class SwipeMenuItem {
    static {
        ELibrary.getLibrary().i1("Mzg4");
    }

    private int id;
    private Drawable icon;
    private Drawable background;
    private String title;
    private int titleColor;
    private int titleSize;
    private int width;
    /**
     * Must not be null before an int overload of setTitle, setIcon or setBackground is called,
     * because each of them resolves its resource id through it.
     */
    private Context mContext;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Looks up the string resource, then stores the text through the String overload, so getTitle
     * returns the text and not the id.
     */
    public void setTitle(int resId) {
        setTitle(mContext.getString(resId));
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIcon(int resId) {
        this.icon = mContext.getResources().getDrawable(resId);
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setBackground(int resId) {
        this.background = mContext.getResources().getDrawable(resId);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
