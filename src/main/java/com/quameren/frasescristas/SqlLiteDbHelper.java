package com.quameren.frasescristas;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class SqlLiteDbHelper extends SQLiteOpenHelper {

    String copiouBanco;
    SharedPreferences.Editor editor;

    private static final int DATABASE_VERSION = 3;
    private static final String DB_PATH_SUFFIX = "/databases/";
    private static final String DATABASE_NAME = "FRASESCRISTAS.db3";
    static Context ctx = null;

    /**
     * Constructor Takes and keeps a reference of the passed context in order to access to the application assets
     * and resources.
     * @param context
     */
    public SqlLiteDbHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ctx = context;
        SharedPreferences settings = context.getSharedPreferences("prefFrasesCristas", Context.MODE_PRIVATE);
        editor = settings.edit();
        // An empty string here means the asset copy has not been recorded yet.
        copiouBanco = settings.getString("copiouBanco", "");
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Left empty, so raising DATABASE_VERSION changes no schema or data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }




    public ArrayList<Orientacao> getDetails(Calendar cal) {
        //Open the database
        SQLiteDatabase db = this.getWritableDatabase();

        ArrayList<Orientacao> orientacoes = new ArrayList<Orientacao>();

        //Cursor point to a location in your results
        Cursor query = db
                .rawQuery("SELECT * FROM tbOrientacoes where dia= " + cal.get(Calendar.DAY_OF_MONTH) + " and mes= "+(cal.get(Calendar.MONTH) + 1)+";", null);
        if(query != null)
        {
            while(query.moveToNext())
            {
                // Columns are read by position, so tbOrientacoes must keep the order id, dia, mes,
                // ano.
                int id = query.getInt(0);
                String dia = query.getString(1);
                String mes = query.getString(2);
                int ano = query.getInt(3);
                Orientacao orientacao = new Orientacao(id, dia, mes, ano);
                orientacoes.add(orientacao);
            }

            query.close();
            db.close();
        }

        return orientacoes;

    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     */
    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput;

        myInput = ctx.getAssets().open(DATABASE_NAME);

        // Path to the just created empty db
        String outFileName = getDatabasePath();

        // if the path doesn't exist first, create it
        File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        // mkdir creates only the last folder level. This relies on dataDir already existing.
        if (!f.exists())
            f.mkdir();

        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer byte to inputfile to outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Data moves in chunks of up to
        // 1024 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }


    /**
     * @return Gets the app's database complete path within the app's internal data folder
     */
    private static String getDatabasePath() {
        return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DATABASE_NAME;
    }

    /**
     * Returns true only when the file already exists. When it does not, the parent folder is
     * created if missing, so a later copy has somewhere to write.
     */
    private boolean checkDataBase(Context context, String databaseName) {
        File databasePath = context.getDatabasePath(databaseName);
        Log.d("DBPATH", "DB Path is " + databasePath.getPath());

        if (databasePath.exists()){
            return true;
        } else {
            File databaseFolder = databasePath.getParentFile();

            if (databaseFolder.exists()) {
                return false;
            } else {
                databasePath.getParentFile().mkdirs();
                databaseFolder.mkdirs();
                return false;
            }
        }
    }

    /**
     * Opens the local database in read-write mode, copying it from the assets first if needed
     *
     * @throws SQLException
     */
    public SQLiteDatabase openDataBase() throws SQLException {


        File database = ctx.getDatabasePath(DATABASE_NAME);


        if (copiouBanco == "")
        {
            try
            {
                // Copies the bundled asset over the database file, so any data written to the
                // local file before this point is replaced by the asset contents.
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
                // Stores "SIM" under the key the constructor reads into copiouBanco, marking the
                // asset copy as done for this and later helper instances.
                editor.putString("copiouBanco", "SIM");
                editor.apply();
                copiouBanco = "SIM";
            }
            catch (IOException e)
            {
                throw new RuntimeException("Error creating source database", e);
            }
        }


        String myPath = database.getPath();

        // CREATE_IF_NECESSARY makes an empty file if nothing is at the path.
        // NO_LOCALIZED_COLLATORS skips the locale metadata setup, so the asset database does not
        // need an android_metadata table.
        return SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.CREATE_IF_NECESSARY|SQLiteDatabase.NO_LOCALIZED_COLLATORS);

    }
}
