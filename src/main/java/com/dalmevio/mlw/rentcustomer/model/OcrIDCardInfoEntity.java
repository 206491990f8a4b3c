/*
 * Holds ID card data read by OCR, together with where the front and back images came from: upload
 * URLs, local file paths and whether each was picked from the album. Equality and the hash code
 * use the same twelve fields.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

/**
 * 身份证实例化
 */
public class OcrIDCardInfoEntity extends BaseEntity {
    public String birthday;
    public String address;
    public String nation;
    public String idcard;
    public String sex;
    public String name;
    public String image;
    public String valid_date_start;
    public String valid_date_end;

    public String authority;

    public String cardFrontUrl;
    public String cardBackUrl;
    public String cardFrontFilePath;
    public String cardBackFilePath;
    public boolean cardFrontFromAlbum;
    public boolean cardBackFromAlbum;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OcrIDCardInfoEntity that = (OcrIDCardInfoEntity) o;
        // The image, valid_date_start, valid_date_end and authority fields are left out, so two
        // records that differ only in those compare equal.
        return cardFrontFromAlbum == that.cardFrontFromAlbum &&
                cardBackFromAlbum == that.cardBackFromAlbum &&
                BaseEntity.equals(birthday, that.birthday) &&
                BaseEntity.equals(address, that.address) &&
                BaseEntity.equals(nation, that.nation) &&
                BaseEntity.equals(idcard, that.idcard) &&
                BaseEntity.equals(sex, that.sex) &&
                BaseEntity.equals(name, that.name) &&
                BaseEntity.equals(cardFrontUrl, that.cardFrontUrl) &&
                BaseEntity.equals(cardBackUrl, that.cardBackUrl) &&
                BaseEntity.equals(cardFrontFilePath, that.cardFrontFilePath) &&
                BaseEntity.equals(cardBackFilePath, that.cardBackFilePath);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares, which keeps the hash codes of equal
        // objects equal.
        return BaseEntity.hash(birthday, address, nation, idcard, sex, name, cardFrontUrl, cardBackUrl, cardFrontFilePath, cardBackFilePath, cardFrontFromAlbum, cardBackFromAlbum);
    }
}
