package com.caldatro.sheikhsoukgallery.Repositories;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.sheikhsoukgallery.Models.Daos.LocalImageDao;
import com.caldatro.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.caldatro.sheikhsoukgallery.Models.Entities.LocalImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Keeps one LocalImage row per link and one file per link hash in the app's internal files
 * directory. A download is skipped when a row for the link already exists.
 */
public class RepositoryLocalImages {
    /**
     * this repository just saves the images locally if they are not available yet,
     * using a file name based on the hashcode of the url
     */
    private static final String DOT = ".";
    /**
     * Static so the static nested tasks can reach it. Every new repository overwrites it with its
     * application context.
     */
    private static Context context;
    private LocalImageDao localImageDao;

    public RepositoryLocalImages(Application application) {
        context = application.getApplicationContext();
        SheikhSoukGalleryDB sheikhSoukGalleryDB = SheikhSoukGalleryDB.getDatabaseInstance(application);
        localImageDao = sheikhSoukGalleryDB.getLocalImageDao();
    }

    /**
     * insert a {@link LocalImage}
     *
     * @param localImage {@link LocalImage}
     */
    public void insert(LocalImage localImage) {
        new TaskInsert(localImageDao).execute(localImage);
    }

    /**
     * delete a {@link LocalImage}
     *
     * @param localImage {@link LocalImage}
     */
    public void delete(LocalImage localImage) {
        new TaskDelete(localImageDao).execute(localImage);
    }

    /**
     * delete all the records
     */
    public void truncate() {
        new TaskTruncate(localImageDao).execute();
    }


    /**
     * to download many images at same time
     *
     * @param imagesLinks; a list, each single element should be a link of the online image.
     */
    public void download(List<String> imagesLinks) {
        // Each link gets its own existence check and download. An empty list starts nothing.
        for (String imageLink : imagesLinks) {
            new TaskInsertAndCheckIfLocalImageExists(localImageDao, imageLink).execute();
        }
    }

    /**
     * to download one image, a routine to save the image locally {@link LocalImage}
     *
     * @param imageLink; a link of the online image
     */
    public void download(String imageLink) {
        new TaskInsertAndCheckIfLocalImageExists(localImageDao, imageLink).execute();
    }

    public LiveData<List<LocalImage>> getLocalImages() {
        return localImageDao.getLocalImages();
    }

    public LiveData<LocalImage> getLocalImageByLink(String localImageLink) {
        return localImageDao.getLocalImageByLink(localImageLink);
    }

    public LiveData<List<LocalImage>> getLocalImagesByLinks(String[] localImagesLinks) {
        return localImageDao.getLocalImagesByLinks(localImagesLinks);
    }

    private static class TaskInsert extends AsyncTask<LocalImage, Void, Void> {
        private LocalImageDao localImageDao;

        TaskInsert(LocalImageDao localImageDao) {
            this.localImageDao = localImageDao;
        }

        @Override
        protected Void doInBackground(LocalImage... localImagesArray) {
            localImageDao.insert(localImagesArray[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<LocalImage, Void, Void> {
        private LocalImageDao localImageDao;

        TaskDelete(LocalImageDao localImageDao) {
            this.localImageDao = localImageDao;
        }

        @Override
        protected Void doInBackground(LocalImage... localImagesArray) {
            localImageDao.delete(localImagesArray[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private LocalImageDao localImageDao;

        TaskTruncate(LocalImageDao localImageDao) {
            this.localImageDao = localImageDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            localImageDao.truncate();
            return null;
        }
    }

    /**
     * Counts rows for the link off the main thread. Then, in onPostExecute on the main thread, it
     * fetches with Glide only when the count is zero.
     */
    private static class TaskInsertAndCheckIfLocalImageExists extends AsyncTask<Void, Void, Integer> {
        LocalImageDao localImageDao;
        String imageLink;

        TaskInsertAndCheckIfLocalImageExists(LocalImageDao localImageDao, String imageLink) {
            this.localImageDao = localImageDao;
            this.imageLink = imageLink;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            return localImageDao.getLocalImageCountByLink(imageLink);
        }

        @Override
        protected void onPostExecute(Integer localImageCount) {
            try {
                // A count above zero means the image is already stored, so no request is made.
                if (localImageCount == 0) {
                    Glide.with(context)
                            .load(imageLink)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    insertLocalImageWithResources(imageLink, resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);

                                    // The logo is stored under this fixed link, not the one that
                                    // failed. The failed link still has no row, so the next
                                    // download of it tries again. The logo file is named from the
                                    // hash of this string plus "png".
                                    String imageLink = "/app_logo_splash.png";
                                    Drawable resource = context
                                            .getDrawable(R.drawable.app_logo_splash);


                                    insertLocalImageWithResources(imageLink, resource);
                                }
                            });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * compress the resource as png, save it to the storage and insert a {@link LocalImage} for it.
         * when loading fails, the app logo is saved instead.
         *
         * @param imageLink; pass <code>imageLink</code> as parameter to the <code>resource</code> in order to save it in the {@link LocalImage}
         * @param resource;  image resource to be saved.
         */
        private void insertLocalImageWithResources(String imageLink, Drawable resource) {
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // A GIF arrives as an animated drawable, not a BitmapDrawable: its first frame is
                // drawn into a bitmap.
                Bitmap bitmap;
                if (resource instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) resource).getBitmap();
                } else {
                    bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    resource.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    resource.draw(new Canvas(bitmap));
                }
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] imageBytes = stream.toByteArray();

                // The file is written first, on the calling thread, and only the row insert moves
                // to a background task. If the write throws, no row is inserted.
                new TaskInsert(localImageDao).execute(new LocalImage(imageLink, saveFileToStorage(imageLink, imageBytes)));


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * save file to the internal storage of the device
         * then return the path.
         *
         * @param imageLink; used to extract the hashcode-based file name
         * @param imageBytes; image content
         * @return the path of the file.
         * @throws IOException
         */
        private String saveFileToStorage(String imageLink, byte[] imageBytes) throws IOException {
            // The same link always gives the same file name, so saving it again overwrites the
            // earlier file.
            File path = context.getFilesDir();
            String fileName = getHashCodeBasedFileName(imageLink);
            File file = new File(path, fileName);

            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(imageBytes);
            }

            return file.getPath();
        }
    }

    /**
     * get the name based on the hash code of the link and the extension of the file, like 123456789.png
     *
     * @param url;
     * @return file name
     */
    private static String getHashCodeBasedFileName(String url) {
        return url.hashCode() + DOT + getExtension(getFileNameFromUrl(url));
    }

    /**
     * get the last part of the link starting with the slash, like /image.png
     *
     * @param url
     * @return string; file name
     */
    private static String getFileNameFromUrl(String url) {
        // The result keeps the leading slash. If a link has no "/", lastIndexOf returns -1 and
        // substring throws. The callers' catch blocks swallow this, so nothing is saved.
        return url.substring(url.lastIndexOf("/"));
    }

    /**
     * get the extension of the image.
     *
     * @param fileName
     * @return file extension, like png or jpg.
     */
    private static String getExtension(String fileName) {
        String extension = "";
        if (fileName != null && !fileName.isEmpty()) {
            // With no dot the extension stays empty, and the file name ends in a bare dot, like
            // "12345.". A name ending in a dot also gives an empty extension.
            int i = fileName.lastIndexOf('.');
            if (i != -1 && i < fileName.length()) {
                extension = fileName.substring(i + 1);
            }

        }

        return extension;
    }
}
