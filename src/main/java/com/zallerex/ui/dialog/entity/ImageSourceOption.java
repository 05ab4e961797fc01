package com.zallerex.ui.dialog.entity;

public class ImageSourceOption {
    public String name;
    public int id;

    public ImageSourceOption(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
