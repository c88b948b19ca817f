// Stand-in for the LitePal ORM library, which is not served here: only the members this app calls.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.*;
import java.util.*;

/** Maps model classes to SQLite tables: table = simple name lower-cased, one column per simple field. */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<String> created = new HashSet<>();
    private static final List<Class<?>> INTEGERS = Arrays.asList(int.class, Integer.class, long.class, Long.class, boolean.class, Boolean.class);

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (db != null) db.close();
        db = null;
        created.clear();
    }

    public static Query where(String... conditions) { return new Query().where(conditions); }
    public static Query order(String order) { return new Query().order(order); }

    public static int delete(Class<?> type, long id) {
        return db(type).delete(table(type), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Opens the database and creates the class's table on first use. */
    private static synchronized SQLiteDatabase db(Class<?> type) {
        if (db == null || !db.isOpen()) {
            // The database here is always named litepal.db at version 1, and onUpgrade does
            // nothing; LitePal itself takes the name, version and mapped classes from litepal.xml
            // and changes tables when the version rises.
            db = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override public void onCreate(SQLiteDatabase d) { }
                @Override public void onUpgrade(SQLiteDatabase d, int o, int n) { }
            }.getWritableDatabase();
            created.clear();
        }
        String table = table(type);
        // Tables are made on first use with CREATE TABLE IF NOT EXISTS, so a field added later
        // never gets a column, unlike with LitePal's upgrade.
        if (created.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(type)) sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    private static String table(Class<?> type) { return type.getSimpleName().toLowerCase(Locale.ROOT); }

    /** The declared simple-typed, non-static, non-transient fields up the class hierarchy, except "id". */
    private static List<Field> columns(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields of other types, such as java.util.Date, are skipped here and never
                // stored, whereas LitePal persists Date fields.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.getName().equals("id") || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("id");
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) { }
        }
        throw new IllegalArgumentException(type + " has no id field");
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return INTEGERS.contains(t) ? "INTEGER" : null;
    }

    /** Internal, for LitePalSupport.save(): inserts the row, or updates it when its id is > 0; sets the id. */
    public static boolean saveModel(Object model) {
        Class<?> type = model.getClass();
        try {
            SQLiteDatabase d = db(type);
            ContentValues cv = values(model);
            Field idField = idField(type);
            long id = ((Number) idField.get(model)).longValue();
            String[] arg = {String.valueOf(id)};
            if (id > 0 && d.update(table(type), cv, "id = ?", arg) > 0) return true;
            long newId = d.insert(table(type), null, cv);
            if (newId == -1) return false;
            boolean isInt = idField.getType() == int.class || idField.getType() == Integer.class;
            idField.set(model, isInt ? (Object) (int) newId : (Object) newId);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException("cannot save " + type.getName(), e);
        }
    }

    /** The model's column values (bound by SQLiteDatabase as parameters, never concatenated). */
    private static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : columns(model.getClass())) {
            Object v = f.get(model);
            String key = "\"" + f.getName() + "\"";
            if (v == null) cv.putNull(key);
            else if (v instanceof Boolean) cv.put(key, (Boolean) v ? 1 : 0);
            else if (v instanceof Float || v instanceof Double) cv.put(key, ((Number) v).doubleValue());
            else if (v instanceof Number) cv.put(key, ((Number) v).longValue());
            else cv.put(key, (String) v);
        }
        return cv;
    }

    /** Runs the query and reads each row into a new instance made by the no-arg constructor. */
    static <T> ArrayList<T> query(Class<T> type, String where, String[] args, String order, String limit) {
        List<Field> cols = columns(type);
        StringBuilder sql = new StringBuilder("SELECT id");
        for (Field f : cols) sql.append(", \"").append(f.getName()).append('"');
        sql.append(" FROM ").append(table(type));
        if (where != null) sql.append(" WHERE ").append(where);
        if (order != null) sql.append(" ORDER BY ").append(order);
        if (limit != null) sql.append(" LIMIT ").append(limit);
        ArrayList<T> out = new ArrayList<>();
        try (Cursor c = db(type).rawQuery(sql.toString(), args)) {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            Field id = idField(type);
            while (c.moveToNext()) {
                T row = ctor.newInstance();
                set(id, row, c, 0);
                for (int i = 0; i < cols.size(); i++) set(cols.get(i), row, c, i + 1);
                out.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot read " + type.getName(), e);
        }
        return out;
    }

    private static void set(Field f, Object row, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) f.set(row, null);
        } else if (t == String.class) f.set(row, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(row, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(row, c.getLong(i));
        else if (t == boolean.class || t == Boolean.class) f.set(row, c.getInt(i) != 0);
        else if (t == float.class || t == Float.class) f.set(row, c.getFloat(i));
        else f.set(row, c.getDouble(i));
    }
}
