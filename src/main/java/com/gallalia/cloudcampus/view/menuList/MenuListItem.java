/*
 * Plain data holder for one entry of a grid menu: title, subtitle, an icon described by
 * iconIsResource, iconResId and iconUrl, and a position index, all in public mutable fields.
 */
package com.gallalia.cloudcampus.view.menuList;

/**
 * description: 宫格列表item的model
 */
public class MenuListItem {

    public String title;
    public String subtitle;
    public boolean iconIsResource;
    public int iconResId;
    public String iconUrl;
    /**
     * Written by MenuListView on each measure pass as the item's list index.
     */
    public int position;

    /**
     * Leaves every field at its default, for filling the fields directly.
     */
    public MenuListItem() {
    }

    /**
     * iconUrl stays null with this constructor.
     */
    public MenuListItem(String title, String subtitle, boolean iconIsResource, int iconResId) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconIsResource = iconIsResource;
        this.iconResId = iconResId;
    }

    public MenuListItem(String title, String subtitle, boolean iconIsResource, int iconResId, String iconUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconIsResource = iconIsResource;
        this.iconResId = iconResId;
        this.iconUrl = iconUrl;
    }

    /**
     * Equality uses only title and subtitle. Icons and position are ignored, so two items with the
     * same texts are equal even with different icons.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MenuListItem menuItem = (MenuListItem) o;

        // Null-safe: two null titles are equal, and a null and a non-null title are not.
        if (title != null ? !title.equals(menuItem.title) : menuItem.title != null)
            return false;
        return subtitle != null ? subtitle.equals(menuItem.subtitle) : menuItem.subtitle == null;

    }

    /**
     * Hashes the same two fields that equals compares, keeping the two methods consistent.
     */
    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // Multiplying by 31 makes order matter, so swapping title and subtitle usually changes the
        // hash; both null gives 0.
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        return result;
    }
}
