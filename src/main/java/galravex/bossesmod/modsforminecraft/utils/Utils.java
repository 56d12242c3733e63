/*
 * Static helpers for local game data. worldParse lists world folders under a directory, and
 * parseAddonPack reads a pack manifest. readWorldPack and writeDataToPack load and save a JSON
 * list of AddonPack entries. unzip extracts an addon archive into behavior or resource pack
 * folders on external storage, reports progress through the ViewModel's progress field, and
 * deletes the archive on success. The helpers share no state; text is read through stringFromFile,
 * and both JSON helpers use the same Gson list type, so what one writes the other reads back.
 */
package galravex.bossesmod.modsforminecraft.utils;

import android.os.Environment;

import galravex.bossesmod.modsforminecraft.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONObject;

public class Utils {
    /**
     * Creates the folder if it is absent, then treats each direct subfolder holding a
     * levelname.txt with non-empty text as a world; plain files, folders without that file and
     * folders whose file is empty are skipped, so an empty folder gives an empty list.
     */
    public static ArrayList<McpeWorld> worldParse(String path) {
        ArrayList<McpeWorld> worlds = new ArrayList<>();
        File file = new File(path);
        file.mkdirs();
        //creating file objects for first folder
        File[] files = file.listFiles();
        if (files != null) {
            if (files.length != 0) {
                for (int i = 0; i < files.length; i++) {
                    String levelName = "";
                    if (files[i].isDirectory()) {
                        File[] children = files[i].listFiles();
                        // listFiles returns null for an unreadable folder, which is then skipped.
                        if (children == null) {
                            continue;
                        }
                        for (File child : children) {
                            if (child.getName().equals("levelname.txt")) {
                                // The name is the file's raw text with no trimming, so a trailing
                                // newline stays in it.
                                levelName = stringFromFile(new File(path + "/" + files[i].getName() + "/levelname.txt"));
                                break;
                            }
                        }
                        if (!levelName.equals("")) {
                            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                            // Formatted day first with a 24-hour clock in the default time zone.
                            String time = format.format(new Date(new File(path + "/" + files[i].getName()).lastModified()));
                            McpeWorld world = new McpeWorld();
                            world.setName(levelName);
                            world.setPath_to_folder(files[i].getAbsolutePath());
                            world.setDate(time);
                            worlds.add(world);
                        }
                    }

                }
            }
        }
        return worlds;
    }

    /**
     * Sizes the buffer from available() and reads once, decoding with the platform charset; any
     * IOException is printed and yields an empty string, which worldParse then treats as no world.
     */
    private static String stringFromFile(File file) {
        String ret = "";
        try {
            FileInputStream inputStream = new FileInputStream(file);
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
            ret = new String(bytes, Charset.defaultCharset());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Takes pack_id and packs_version from the manifest's header object; bad JSON, a missing key
     * or an unreadable file is caught and returns null, so callers must check for it.
     */
    public static AddonPack parseAddonPack(File manifest) {
        AddonPack pack = null;
        try {
            JSONObject jsonObj = new JSONObject(stringFromFile(manifest));
            JSONObject object = jsonObj.getJSONObject("header");
            pack = new AddonPack(
                  object.getString("pack_id"),
                  object.getString("packs_version"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pack;
    }

    /**
     * A missing, empty or malformed file gives an empty list.
     */
    public static List<AddonPack> readWorldPack(File file) {
        List<AddonPack> data = new ArrayList<>();
        try (FileInputStream is = new FileInputStream(file)) {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AddonPack>>() { }.getType();
            Reader reader = new InputStreamReader(is);

            List<AddonPack> read = gson.fromJson(reader,listType);
            // Gson can yield null instead of a list when the input holds no JSON value, so the
            // empty list is kept then.
            if (read != null) {
                data = read;
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Replaces the whole file content with the list as a JSON array of the same type readWorldPack
     * expects; returns false when writing raises an IOException.
     */
    public static boolean writeDataToPack(File world_pack, List<AddonPack> data) {
        boolean isSuccess = true;
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AddonPack>>() { }.getType();
            String json = gson.toJson(data, listType);
            FileWriter writer = new FileWriter(world_pack);
            writer.write(json);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Routes each entry by name and extracts it through an 8 KB buffer. Any failure inside the
     * loop is printed and returns false with the archive kept, while an archive that cannot be
     * opened throws instead.
     */
    public static boolean unzip(File file, ViewModel viewModel) throws IOException {
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            // Entries whose path contains the archive's base name plus _behavior go to
            // behavior_packs, all others to resource_packs; for castle.mcaddon the marker is
            // castle_behavior.
            String b_name = FilenameUtils.removeExtension(file.getName()) + "_behavior";
            while ((ze = zin.getNextEntry()) != null) {
                File targetFolder;
                if (ze.getName().contains(b_name)){
                    targetFolder = new File(Environment.getExternalStorageDirectory()+"/games/com.mojang/behavior_packs/");
                }else {
                    targetFolder = new File(Environment.getExternalStorageDirectory()+"/games/com.mojang/resource_packs/");
                }
                File unzipFile = new File(targetFolder, ze.getName());
                // Reject entries that would escape the target folder
                if (!unzipFile.getCanonicalPath().startsWith(targetFolder.getCanonicalPath() + File.separator))
                    throw new IOException("Entry outside target folder: " + ze.getName());
                // A directory entry is created itself; a file entry needs only its parent, which
                // the archive may not list as its own entry.
                File dir = ze.isDirectory() ? unzipFile : unzipFile.getParentFile();

                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Can not find file " + dir.getAbsolutePath());

                if (ze.isDirectory())
                    continue;

                FileOutputStream fout = new FileOutputStream(unzipFile);
                long written = 0;
                // getSize is -1 when the archive does not record it; the progress is then left as
                // it is.
                long size = ze.getSize();
                try {
                    while ((count = zin.read(buffer)) != -1) {
                            fout.write(buffer, 0, count);
                            written += count;
                            if (size > 0) {
                                // Progress is per entry and restarts with each one: 8192 of 20000
                                // bytes gives 819200/20000 = 40, and computing in long keeps
                                // 100*written from overflowing.
                                int progress = (int) ((100*written)/size);
                                viewModel.progress.set(progress);
                            }
                    }
                } finally {
                    fout.close();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        } finally {
            zin.close();
        }
        //Deleting the extracted archive
        return file.delete();
    }

}
