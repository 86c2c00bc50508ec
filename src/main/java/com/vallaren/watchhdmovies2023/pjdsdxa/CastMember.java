/*
 * Holds one cast member's data: id, nama, gambar, character, credit id, biography, and date and
 * place of birth, each with a getter and setter. The accessors only copy values in and out;
 * nothing is checked or converted.
 */
package com.vallaren.watchhdmovies2023.pjdsdxa;

public class CastMember {

    private int id;

    private String nama;

    private String gambar;

    private String Character;

    private String creditid;

    private  String  bio;

    private String fb;

    private String tw;

    private String ig;

    private String tk;

    private String imdb;

    private String datebirth;

    private String placebirth;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }

    /**
     * Character is the field's own name; inside this class it hides java.lang.Character.
     */
    public String getCharacter() {
        return Character;
    }

    public void setCharacter(String Character) {
        this.Character = Character;
    }

    public String getCreditid() {
        return creditid;
    }

    public void setCreditid(String creditid) {
        this.creditid = creditid;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getBio() {
        return bio;
    }

    public String getDatebirth() {
        return datebirth;
    }

    public String getPlacebirth() {
        return placebirth;
    }


    public void setDatebirth(String datebirth) {
        this.datebirth = datebirth;
    }

    public void setPlacebirth(String placebirth) {
        this.placebirth = placebirth;
    }
}
