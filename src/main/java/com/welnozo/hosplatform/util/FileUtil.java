/*
 * Turns picked content into local files and opens decoded Base64 documents. setFile passes an
 * Intent's Uri to from, which gets a display name through getFileName, creates a temp file named
 * after it with splitFileName and rename, and streams the content in with copy; setFile then
 * derives the path, extension, name and size in KB. createTempBase64 and createFile decode Base64
 * into the app cache directory or the public Downloads folder. The first opens the file in a
 * preview screen; the second hands it to openFile for an external PDF viewer. random supplies the
 * 10-character base names for those decoded files.
 */
package com.welnozo.hosplatform.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.welnozo.hosplatform.activity.common.PDFPreviewActivity;
import com.welnozo.hosplatform.activity.common.PhotoPreviewActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.security.SecureRandom;

public class FileUtil {
    /**
     * The Constant DEFAULT_BUFFER_SIZE.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    /**
     * The Constant EOF.
     */
    private static final int EOF = -1;

    /**
     * Private Constructor
     */
    private FileUtil() {
    }

    /**
     * Returns null when any step throws. Examples are an Intent without data, a null file from
     * from, or a copied file whose path has no dot, since substring fails when lastIndexOf returns
     * -1.
     */
    public static FileModel setFile(Intent data, Context context) {
        try {
            File file = FileUtil.from(context, data.getData());
            String filePath  = file.getAbsolutePath();
            // ext keeps the leading dot: "/cache/report.pdf" gives ".pdf" here and "report.pdf" as
            // fileName below.
            String ext       = filePath.substring(filePath.lastIndexOf("."));
            String fileName  = filePath.substring(filePath.lastIndexOf("/")+1);
            file         = new File(filePath);
            long fileSizeInBytes = file.length();
            // Integer division truncates, so 1535 bytes gives 1 KB and anything under 1024 bytes
            // gives 0.
            long fileSizeInKB = fileSizeInBytes / 1024;
            int fileSize = Integer.parseInt(String.valueOf(fileSizeInKB));
            return new FileModel(filePath, ext, fileName, Uri.fromFile(file), fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Method FileUtil.from
     * Convert Uri into File
     * Copy data from inputstream to outputstream
     *
     * @param context      - {@link Context} (El)
     * @param uri          - {@link Uri} (El)
     * @return File
     * @throws FileNotFoundException
     */
    public static File from(Context context, Uri uri) throws FileNotFoundException {
        // Opened before the try, so a Uri that cannot be opened throws FileNotFoundException to
        // the caller instead of being caught below.
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        String fileName = new File(getFileName(context, uri)).getName();
        String[] splitName = splitFileName(fileName);
        File tempFile = null;
        FileOutputStream out = null;
        try {
            // createTempFile requires a prefix of at least three characters, which "tmp"
            // guarantees even for an empty name. The file is then moved to the exact display name
            // in the same temp directory.
            tempFile = File.createTempFile("tmp" + splitName[0], splitName[1]);
            tempFile = rename(tempFile, fileName);
            tempFile.getName();
            // The file is only deleted when the JVM exits normally, so it stays in the temp
            // directory for the life of the process.
            tempFile.deleteOnExit();
            try {
                out = new FileOutputStream(tempFile);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The provider can return a null stream, and in that case the temp file is left empty.
            if (inputStream != null) {
                copy(inputStream, out);
                inputStream.close();
            }
            if (out != null) {
                out.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The finally block closes both streams again on every path, so an exception mid-copy
            // still releases them; IOExceptions from closing are ignored.
            try { if (inputStream != null) inputStream.close(); } catch (IOException ignored) { }
            try { if (out != null) out.close(); } catch (IOException ignored) { }
        }
        // Null if createTempFile threw; setFile's catch then turns that into a null result.
        return tempFile;
    }

    /**
     * Method FileUtil.splitFileName
     * Split File Name by delimiter
     *
     * @param fileName -  {@link String} (El)
     * @return String[] ([0] File Name, [1] File Extension)
     */
    public static String[] splitFileName(String fileName) {
        // Splits at the last dot: "scan.final.pdf" gives ["scan.final", ".pdf"] and "README" gives
        // ["README", ""].
        String name = fileName;
        String extension = "";
        int i = fileName.lastIndexOf(".");
        if (i != -1) {
            name = fileName.substring(0, i);
            extension = fileName.substring(i);
        }
        return new String[]{name, extension};
    }

    /**
     * Method FileUtil.getFileName
     * Get File Name
     *
     * @param context -  {@link Context} (El)
     * @param uri     -  {@link Uri} (El)
     * @return String
     */
    private static String getFileName(Context context, Uri uri) {
        String result = null;
        // Content Uris are queried for their DISPLAY_NAME column. Other schemes, or a query that
        // yields nothing, fall back to the last path segment.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            // For example, the path "/external/images/media/42" yields "42".
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Method FileUtil.rename
     * Rename File Name
     *
     * @param file    -  {@link File} (El)
     * @param newName -  {@link String} (El)
     */
    public static File rename(File file, String newName) {
        // The target is in the same directory as the source, so renameTo only changes the name.
        File newFile = new File(file.getParent(), newName);
        if (!newFile.equals(file)) {
            if (newFile.exists()) {
                Log.d("FileUtil", newName + " file");
            }
            // newFile is returned on every path, including when the names already match or
            // renameTo returns false; in that last case the data stays under the old name.
            if (file.renameTo(newFile)) {
                Log.d("FileUtil", "Rename file to " + newName);
            }
        }
        return newFile;
    }

    /**
     * Reads in 4 KB chunks until read returns -1 and returns the byte total. Neither stream is
     * closed here; the caller owns both.
     */
    private static long copy(InputStream input, OutputStream output) throws IOException {
        long count = 0;
        int n;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Decodes into a new file in the app cache. An extension equal to "pdf" goes to the PDF
     * preview and any other extension to the photo preview, both given the file: URI string. If
     * decoding, writing or opening throws, the photo preview's Base64 entry point is opened with
     * null data and the title.
     */
    public static void createTempBase64(Context context, String base64, String extension, String title) {
        try {
            byte[] dataBytes = Base64.decode(base64, Base64.DEFAULT);
            String randomName = random();
            // createTempFile inserts its own random digits between prefix and suffix, so the final
            // name is longer than random's 10 characters.
            File file = File.createTempFile(randomName, "." + extension, context.getCacheDir());
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(dataBytes);
            }
            URI path = file.toURI();
            if(extension.equals("pdf")) {
                PDFPreviewActivity.openInternalPdf(context, String.valueOf(path), title, false);
            }else {
                PhotoPreviewActivity.open(context, path.toString(), null, title);
            }
        } catch (Exception e) {
            PhotoPreviewActivity.openBase64(context, null, title);
            e.printStackTrace();
        }
    }

    /**
     * Writes to the shared Downloads folder under a random name with the given extension, then
     * opens the file through openFile. Failures are only logged. Because the name is random, each
     * call adds a new file rather than overwriting one.
     */
    public static void createFile(Context context, String base64, String fileType) {
        File pdfFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File pdfFile = new File(pdfFolder.getPath(), random()+"."+fileType);
        try (FileOutputStream os = new FileOutputStream(pdfFile)) {
            Log.d("inside-pdf-4", String.valueOf(pdfFile.getPath()));
            byte[] pdfAsBytes = Base64.decode(base64, 0);
            os.write(pdfAsBytes);
            Log.d("inside-pdf", "PDF File Saved");
            // Runs before the try-with-resources closes os. The bytes are already in the file
            // because FileOutputStream does no buffering.
            openFile(context, pdfFile);
        }catch (Exception e) {
            Log.d("inside-pdf", "fail ee " + e);
            e.printStackTrace();
        }
    }

    public static void openFile(Context context, File file) {
        // The authority is the package name plus ".provider", and it must match a FileProvider
        // whose configured paths cover the file. If it does not, getUriForFile throws
        // IllegalArgumentException, and this method does not catch it.
        Uri pdfFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent open = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the receiving app open the content Uri, and NEW_TASK allows starting
        // from a non-Activity context.
        open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The MIME type is always application/pdf, whatever extension createFile was given.
        open.setDataAndType(pdfFile, "application/pdf");
        try {
            // If no app handles the intent, ActivityNotFoundException is caught and logged.
            context.startActivity(open);
        } catch (Exception e) {
            Log.i("log-open-file", "Cannot open file." + e);
        }
    }

    /**
     * Draws 10 characters uniformly from digits and uppercase letters, giving a name such as
     * "7QX0B3KD1Z".
     */
    public static String random() {
        String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder salt = new StringBuilder();
        SecureRandom rnd = new SecureRandom();
        while (salt.length() < 10) {
            int index = rnd.nextInt(CHARS.length());
            salt.append(CHARS.charAt(index));
        }
        return salt.toString();
    }
}
