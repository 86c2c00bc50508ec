/*
 * One category: a numeric id, a name and an image URL string. The image accessors are named
 * getCategoryImage and setCategoryImage but read and write CategoryImageUrl.
 */
package com.vallaren.watchhdmovies2023.pjdsdxa;

public class CategoryItem {

    private int CategoryId;

    private String CategoryName;

    private String CategoryImageUrl;

     public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategoryImage() {
        return CategoryImageUrl;
    }

    public void setCategoryImage(String categoryImage) {
        CategoryImageUrl = categoryImage;
    }

}
