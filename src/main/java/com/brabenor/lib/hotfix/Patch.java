/*
 * Describes one patch: name, local file path, MD5, id, the class name of its patch info, target
 * version name and a runtime load flag. Identity rests on the MD5 alone, since equals and hashCode
 * both use only that field, so two patches with the same MD5 but different ids or paths count as
 * equal in sets and maps. clone gives a field-by-field copy.
 */
package com.brabenor.lib.hotfix;

public class Patch implements Cloneable {

    private String name;

    private String localPath;

    private String md5;

    /**
     * transient keeps this flag out of Java serialization, so a deserialized patch starts with
     * false.
     */
    private transient boolean loadSuccess;

    private int id;       //patch id

    /**
     * full name of the PatchesInfo implementation class
     */
    private String patchesInfoImplClassFullName;

    /**
     * target version name
     */
    public String targetVersionName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPatchesInfoImplClassFullName() {
        return patchesInfoImplClassFullName;
    }

    public void setPatchesInfoImplClassFullName(String patchesInfoImplClassFullName) {
        this.patchesInfoImplClassFullName = patchesInfoImplClassFullName;
    }

    @Override
    public Patch clone() {
        // The class implements Cloneable, so super.clone does not throw here; the catch only meets
        // the checked exception and would leave null.
        Patch patch = null;
        try {
            // All fields are primitives or Strings, so this shallow copy shares nothing mutable
            // with the source.
            patch = (Patch) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return patch;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof Patch) {
            Patch other = (Patch) o;
            return other.md5.equals(md5);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null md5 hashes to 0, in step with equals treating md5 as the only key.
        return md5 == null ? 0 : md5.hashCode();
    }

    @Override
    public String toString() {
        // loadSuccess is left out, so two patches printing alike may differ in load state.
        return "[" + "id:" + id + ","
                + "targetVersionName:" + targetVersionName + ","
                + "patchesInfoImplClassFullName:" + patchesInfoImplClassFullName + ","
                + "name:" + name + ","
                + "path:" + localPath + ","
                + "md5:" + md5 + "]";
    }
}
