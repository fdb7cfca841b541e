/*
 * Describes one album by name and cover photo path. Its photo count starts at 0 and stays mutable
 * so it can be filled in after construction.
 */
package app.model;

public final class AlbumModel {

    public final String name;

    public int photoCount;

    public final String coverPhotoPath;

    public AlbumModel(String name, String coverPhotoPath) {
        this.name = name;
        this.coverPhotoPath = coverPhotoPath;
    }

    @Override
    public String toString() {
        return "AlbumModel{" +
                "name='" + name + '\'' +
                ", coverPhotoPath='" + coverPhotoPath + '\'' +
                ", photoCount=" + photoCount +
                '}';
    }
}
