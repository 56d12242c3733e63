/*
 * Maps a JSON document with Gson annotations. The top-level "urls" array becomes a list of Data
 * entries, each with a title, creator, descriptions, a prime flag, and nested lists of image urls
 * and versions. Every class implements Serializable, but Data, Version and ImageUrl are non-static
 * inner classes, so each instance holds a reference to its enclosing object and Java serialization
 * writes that object too.
 */
package galravex.bossesmod.modsforminecraft.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Model implements Serializable {

    @SerializedName("urls")
    ArrayList<Data> datas;

    public ArrayList<Data> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Data> datas) {
        this.datas = datas;
    }

    public class Data implements Serializable {

        @SerializedName("title")
        String title;

        @SerializedName("creator")
        String creator;

        /**
         * Held separately from desc, which is read from the "desc" key. Neither value falls back
         * to the other.
         */
        @SerializedName("desc_ru")
        String desc_ru;

        public String getDesc_ru() {
            return desc_ru;
        }

        public void setDesc_ru(String desc_ru) {
            this.desc_ru = desc_ru;
        }

        @SerializedName("im_url")
        private ArrayList<ImageUrl> images;

        public ArrayList<ImageUrl> getImages() {
            return images;
        }

        public void setImages(ArrayList<ImageUrl> images) {
            this.images = images;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        @SerializedName("prime")
        Boolean prime;

        public Boolean getPrime() {
            return prime;
        }

        public void setPrime(Boolean prime) {
            this.prime = prime;
        }

        @SerializedName("v_name")
        private ArrayList<Version> v_names;

        @SerializedName("desc")
        String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public ArrayList<Version> getV_names() {
            return v_names;
        }

        public void setV_names(ArrayList<Version> v_names) {
            this.v_names = v_names;
        }

        public class Version implements Serializable {

            @SerializedName("texture")
            String texture;

            @SerializedName("mod")
            String mod;

            /**
             * Filled from the JSON key "v_n" and exposed through getV_n and setV_n.
             */
            @SerializedName("v_n")
            String v_n;

            public String getTexture() {
                return texture;
            }

            public void setTexture(String texture) {
                this.texture = texture;
            }

            public String getMod() {
                return mod;
            }

            public void setMod(String mod) {
                this.mod = mod;
            }

            public String getV_n() {
                return v_n;
            }

            public void setV_n(String v_n) {
                this.v_n = v_n;
            }

        }

        public class ImageUrl implements Serializable {

            @SerializedName("im")
            String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
