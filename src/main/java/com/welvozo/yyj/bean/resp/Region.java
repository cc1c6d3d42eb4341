/*
 * Gson binding for one node of a region tree. Its sub list holds child Region objects, so a nested
 * JSON array parses into a tree of any depth. Being Serializable, a node is written by Java
 * serialization together with its children.
 */
package com.welvozo.yyj.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Region implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("level")
    private String level;
    @SerializedName("pid")
    private String pid;
    @SerializedName("shortname")
    private String shortname;
    /**
     * Null rather than empty for a node whose JSON has no "sub" key, so a walk down the tree must
     * check for null at each level.
     */
    @SerializedName("sub")
    private List<Region> sub;

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getPid() {
        return pid;
    }

    public String getShortname() {
        return shortname;
    }

    public List<Region> getSub() {
        return sub;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public void setSub(List<Region> sub) {
        this.sub = sub;
    }
}
