package com.ixnetro.signaturemakerpros.Database_Signature;

import E1.C_2;
import E1.l_2;

import app.database.schema.ColorPickerDialog;
import app.database.schema.DatabaseHolder;
import app.database.schema.TaggedHolder;
import app.database.schema.RoomSchemaDelegate;

import app.editor.listeners.EditorListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WordRoomDatabase_Impl extends WordRoomDatabase {
    public volatile TaggedHolder _whichEditor;
    public volatile EditorListener _allData;
    public volatile ColorPickerDialog _favModel;
    public volatile DatabaseHolder _allSigList;

    @Override
    public final C_2 f() {
        final C_2 _openDelegate = new RoomSchemaDelegate(this);
        return _openDelegate;
    }

    @Override
    public final l_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These four table names must match the tables the schema creates, or changes to a missing
        // one are not tracked.
        return new l_2(this, _shadowTablesMap, _viewTables, "word_table","all_signature_table","all_data","FavModel");
    }

    @Override
    public final List h(
            final LinkedHashMap _linkedHashMap) {
        // Always returns an empty list, whatever map is passed in.
        return new ArrayList<>();
    }

    @Override
    public final Set l() {
        final Set _typeConvertersSet = new HashSet<>();
        return _typeConvertersSet;
    }

    @Override
    public final Map m() {
        // Every DAO class maps to an empty list, so no DAO needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TaggedHolder.class, Collections.emptyList());
        _typeConvertersMap.put(EditorListener.class, Collections.emptyList());
        _typeConvertersMap.put(ColorPickerDialog.class, Collections.emptyList());
        _typeConvertersMap.put(DatabaseHolder.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final TaggedHolder getWordDao() {
        // Fast path without locking. The field is volatile, so a DAO built on another thread is
        // seen fully constructed.
        if (_whichEditor != null) {
            return _whichEditor;
        } else {
            synchronized(this) {
                // Rechecked under the lock so two racing callers still share one DAO per database
                // instance.
                if(_whichEditor == null) {
                    _whichEditor = new TaggedHolder(this);
                }
                return _whichEditor;
            }
        }
    }

    @Override
    public final DatabaseHolder getSignatureDao() {
        if (_allSigList != null) {
            return _allSigList;
        } else {
            synchronized(this) {
                if(_allSigList == null) {
                    _allSigList = new DatabaseHolder(this);
                }
                return _allSigList;
            }
        }
    }

    @Override
    public final EditorListener getAllDataDao() {
        if (_allData != null) {
            return _allData;
        } else {
            synchronized(this) {
                if(_allData == null) {
                    _allData = new EditorListener(this, 0);
                }
                return _allData;
            }
        }
    }

    @Override
    public final ColorPickerDialog getFavDao() {
        if (_favModel != null) {
            return _favModel;
        } else {
            synchronized(this) {
                if(_favModel == null) {
                    _favModel = new ColorPickerDialog(this);
                }
                return _favModel;
            }
        }
    }
}
