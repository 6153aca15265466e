/*
 * Models a semester by name and core id, read through its serialized names and turned into a
 * request map by toMap for SemesterRepository's create, update and delete calls; toString prints
 * that map as JSON.
 */
package ch.zaldevel.pluspoints.Model;

import androidx.annotation.NonNull;

import ch.zaldevel.pluspoints.ListAdapters.ListEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Anything that can be a semester.
 */
public class Semester extends BaseResponse implements ListEntity {

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private int id;

    /**
     * A new semester has id -1 until SemesterRepository.store copies in the id the core assigned.
     */
    public Semester(@NonNull String name) {
        this.name = name;
        this.id = -1;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String toString() {
        return (new JSONObject(toMap())).toString();
    }

    public int id() {
        return id;
    }

    public String name() {
        return name;
    }

    @NonNull
    public HashMap<String, Serializable> toMap() {
        HashMap<String, Serializable> map = new HashMap<>();
        map.put("name", name);
        // Leaving id out while it is -1 marks the map as a create payload.
        if (this.id != -1) {
            map.put("id", id);
        }
        return map;
    }
}
