/*
 * Holds a single public url field that is read and written directly, with no accessors.
 */
package com.zallerex.bean;

public class LoopBean {

    public String url;

}
