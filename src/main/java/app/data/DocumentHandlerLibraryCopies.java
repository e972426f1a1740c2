package app.data;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.impl.WorkDatabase;

import binary.HashUtil;

import cache.PageCache;

import callbacks.TaskListener;

import cameras.CameraManagerHolder;

import checks.ByteCounter;
import checks.Intrinsics;

import closing.UiRunnableTwo;

import collections.CollectionsUtil;
import collections.EmptyList;
import collections.MatchGroupCollection;

import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.Pdf2DocActivity;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import completer.FutureHolder;

import config.ConfigCacheClient;
import config.ConfigContainer;

import configerror.RemoteConfigException;

import core.Unit;

import app.telemetry.CrashReporter;

import daos.AllDataDao;

import dispatch.DispatchException;
import app.dispatch.DispatchTask;
import dispatch.ItemViewHolder;

import app.doc2pdf.CallbackRunnable;
import app.doc2pdf.StatusRunnable;
import app.doc2pdf.StatusUpdater;

import app.data.repo.PageHelper;

import app.function.EqualsFunction;

import favorites.FavDao;

import futures.WorkResultHolder;

import handlers.MainThreadHandler;

import http.HttpResponse;
import http.ResponseBody;
import http.ResponseCallback;

import httpcall.RequestCall;

import inject.InstanceFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import joining.StringJoin;

import listing.CentralDirectoryList;

import logger.DebugLogger;

import logging.PathLogger;

import media.ImageFormats;

import nodes.ErrorHolder;
import nodes.OutputSurface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pairs.DataPair;
import pairs.ResultOne;
import pairs.ResultTwo;

import paths.FileParents;

import pdf.DocumentError;
import pdf.DocumentSource;
import pdf.PageDocument;
import pdf.PdfDocument;

import pdfparse.OperatorContext;

import pdfwriter.DocumentWriter;

import processors.ImageReaderState;

import profiles.RequestQueue;

import provider.ValueProvider;

import records.AesExtraData;
import records.PolygonElement;

import rollouts.RolloutAssignment;
import rollouts.RolloutAssignmentBuilder;
import rollouts.RolloutsState;

import rolloutsapi.RolloutsMapper;

import room.DaoQueryCallable;
import room.DatabaseHandle;
import room.DialogDismissClickListener;

import splitinstall.SplitInstallErrors;

import streamutil.Streams;

import strings.StringEscape;

import surfaces.SurfaceCombination;

import tasks.TaskHolder;

import text.CollectionUtils;
import text.StateText;

import textutil.StringUtils;

import ziperror.ZipException;

import zipmodel.CentralDirectoryEntry;
import zipmodel.EndOfCentralDirectory;
import zipmodel.LocalFileHeader;
import zipmodel.Zip64ExtraField;
import zipmodel.Zip64Locator;
import zipmodel.ZipArchiveInfo;
import zipmodel.ZipExtraField;

/**
 * The library internals that were merged into DocumentHandler (zip4j header and extra-field readers, Firebase Remote
 * Config rollouts, WorkManager PreferenceDao and OperationImpl, CameraX surface combinations and futures, Play Core
 * split-install errors, a PDF script record). They are not built: the app uses the served libraries.
 */
public final class DocumentHandlerLibraryCopies implements RolloutsMapper, ResponseCallback, TaskListener, Operation, InstanceFactory, OnCompleteListener {
    private int kind;
    private Object first;
    private Object second;

    public static byte[] padToEightBytes(
            byte[] memBuff) throws ZipException {

        if (memBuff.length != 4) {
            throw new ZipException("invalid byte length, cannot expand to 8 bytes");
        }

        byte[] retBytes = new byte[8];
        retBytes[0] = memBuff[0];
        retBytes[1] = memBuff[1];
        retBytes[2] = memBuff[2];
        retBytes[3] = memBuff[3];
        return retBytes;
    }

    /**
     * Returns the first extra record whose header id marks AES data, or null when there is none. A
     * matching record with no data is rejected as corrupt.
     */
    public static AesExtraData findAesExtraData(ArrayList extraDataRecords) throws ZipException {
        if (extraDataRecords == null) {
            return null;
        }
        for (int i = 0; i < extraDataRecords.size(); i++) {
            ZipExtraField extraField = (ZipExtraField) extraDataRecords.get(i);
            if (extraField == null || extraField.headerId != 39169L) {
                continue;
            }
            byte[] extraData = extraField.data;
            if (extraData == null) {
                throw new ZipException("corrput AES extra data records");
            }
            AesExtraData aesExtraData = new AesExtraData(2);
            aesExtraData.aesStrength = -1;
            aesExtraData.compressionMethod = -1;

            // vendor version
            HashUtil.readShortLittleEndian(0, extraData);

            byte[] venBuff = new byte[2];
            System.arraycopy(extraData, 2, venBuff, 0, 2);
            new String(venBuff);

            // Data layout: bytes 0-1 are the vendor version, 2-3 the vendor id, byte 4 the
            // strength as an unsigned byte, and 5-6 the compression method, little-endian. Fewer
            // than 7 data bytes raise ArrayIndexOutOfBoundsException.
            aesExtraData.aesStrength = extraData[4] & 0xff;
            aesExtraData.compressionMethod = HashUtil.readShortLittleEndian(5, extraData);
            return aesExtraData;
        }
        return null;
    }

    /**
     * Overwrites only the header values for which the zip64 record held a value. -1 means absent,
     * and the original header value is kept.
     */
    public static void applyZip64Extra(CentralDirectoryEntry fileHeader) {
        ArrayList extraFields = fileHeader.extraFields;
        if (extraFields != null && extraFields.size() > 0) {
            Zip64ExtraField zip64ExtraField = parseZip64Extra(fileHeader.extraFields,
                    fileHeader.uncompressedSize, fileHeader.compressedSize,
                    fileHeader.localHeaderOffset, fileHeader.diskNumberStart);
            if (zip64ExtraField != null) {
                fileHeader.zip64ExtraField = zip64ExtraField;

                if (zip64ExtraField.uncompressedSize != -1L) {
                    fileHeader.uncompressedSize = zip64ExtraField.uncompressedSize;
                }

                if (zip64ExtraField.compressedSize != -1L) {
                    fileHeader.compressedSize = zip64ExtraField.compressedSize;
                }

                if (zip64ExtraField.offset != -1L) {
                    fileHeader.localHeaderOffset = zip64ExtraField.offset;
                }

                if (zip64ExtraField.diskNumber != -1) {
                    fileHeader.diskNumberStart = zip64ExtraField.diskNumber;
                }
            }
        }
    }

    /**
     * Makes a single read call. Only a return of -1 becomes a ZipException, and an IOException is
     * rethrown as a ZipException with the cause kept.
     */
    public static void readFullyOrThrow(RandomAccessFile raf, byte[] buff)
            throws ZipException {
        try {
            if (raf.read(buff, 0, buff.length) == -1) {
                throw new ZipException(
                        "unexpected end of file when reading short buff");
            }
        } catch (IOException e) {
            throw new ZipException(
                    "IOException when reading short buff", e);
        }
    }

    /**
     * Only the first extra record with header id 1 is examined. The loop breaks after it even if
     * no value was read. Returns null when no field was taken.
     */
    public static Zip64ExtraField parseZip64Extra(ArrayList extraDataList, long uncompressedSize,
                                                  long compressedSize, long localHeaderOffset, int diskNumberStart) {
        for (int i = 0; i < extraDataList.size(); i++) {
            ZipExtraField extraField = (ZipExtraField) extraDataList.get(i);

            if (extraField == null || extraField.headerId != 1L) {
                continue;
            }

            Zip64ExtraField zip64ExtraField = new Zip64ExtraField();
            zip64ExtraField.compressedSize = -1L;
            zip64ExtraField.uncompressedSize = -1L;
            zip64ExtraField.offset = -1L;
            zip64ExtraField.diskNumber = -1;

            byte[] extraData = extraField.data;
            int dataSize = extraField.dataSize;
            if (dataSize > 0) {
                byte[] longByte = new byte[8];
                byte[] intByte = new byte[4];
                int counter = 0;
                boolean valueFound = false;

                // A field is read only when the low 16 bits of the matching header value are all
                // ones. The fields are packed in a fixed order (uncompressed, compressed, offset,
                // disk), so counter moves 8 bytes past each one read.
                if ((uncompressedSize & 0xffffL) == 65535L && dataSize > 0) {
                    System.arraycopy(extraData, 0, longByte, 0, 8);
                    zip64ExtraField.uncompressedSize = HashUtil.readLongLittleEndian(longByte);
                    counter = 8;
                    valueFound = true;
                }

                if ((compressedSize & 0xffffL) == 65535L && counter < extraField.dataSize) {
                    System.arraycopy(extraData, counter, longByte, 0, 8);
                    zip64ExtraField.compressedSize = HashUtil.readLongLittleEndian(longByte);
                    counter += 8;
                    valueFound = true;
                }

                if ((localHeaderOffset & 0xffffL) == 65535L && counter < extraField.dataSize) {
                    System.arraycopy(extraData, counter, longByte, 0, 8);
                    zip64ExtraField.offset = HashUtil.readLongLittleEndian(longByte);
                    counter += 8;
                    valueFound = true;
                }

                // The disk number is the last possible field, so counter is not advanced after it.
                if ((diskNumberStart & 0xffff) == 65535 && counter < extraField.dataSize) {
                    System.arraycopy(extraData, counter, intByte, 0, 4);
                    zip64ExtraField.diskNumber = HashUtil.readIntLittleEndian(intByte);
                    valueFound = true;
                }

                if (valueFound) {
                    return zip64ExtraField;
                }
            }
            // Fields that were not read stay -1. Callers treat -1 as "keep the header's own
            // value".
            break;
        }

        return null;
    }

    /**
     * Builds one assignment per rollout entry. A JSONException on any entry aborts the whole state
     * with a RemoteConfigException. first is the active config cache and second the default config
     * cache, and both are read with blocking calls for every entry.
     */
    public RolloutsState toRolloutsState(ConfigContainer configContainer) throws RemoteConfigException {
        JSONArray rolloutMetadata = configContainer.rolloutMetadata;
        long templateVersion = configContainer.templateVersion;
        HashSet set = new HashSet<>();
        for (int i = 0; i < rolloutMetadata.length(); i++) {
            try {
                JSONObject rollout = rolloutMetadata.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray affectedParameterKeys = rollout.getJSONArray("affectedParameterKeys");
                if (affectedParameterKeys.length() > 1) {
                    String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedParameterKeys);
                }
                // Only the first affected key is used. An empty key array gives the key "".
                String parameterKey = affectedParameterKeys.optString(0, "");

                // the active value wins, the default value is the fallback
                ConfigContainer activeConfigs = ((ConfigCacheClient) this.first).getBlocking();
                String defaultValue = null;
                String parameterValue;
                if (activeConfigs != null) {
                    try {
                        parameterValue = activeConfigs.configs.getString(parameterKey);
                    } catch (JSONException e) {
                        parameterValue = null;
                    }
                } else {
                    parameterValue = null;
                }
                // Value order: the active config, then the default config, then "". A key missing
                // from a config counts as absent, not as an error.
                if (parameterValue == null) {
                    ConfigContainer defaultConfigs = ((ConfigCacheClient) this.second).getBlocking();
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.configs.getString(parameterKey);
                        } catch (JSONException e) {
                            // no default value for this key
                        }
                    }
                    if (defaultValue != null) {
                        parameterValue = defaultValue;
                    } else {
                        parameterValue = "";
                    }
                }

                int assignmentMarker = RolloutAssignment.initMarker;
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = parameterValue;
                builder.templateVersion = templateVersion;
                builder.setFlags |= 1;
                set.add(builder.build());
            } catch (JSONException e) {
                throw new RemoteConfigException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
        return new RolloutsState(set);
    }


    /**
     * Must run off the main thread. Returns null both when no row matches and when the stored
     * value is NULL.
     */
    public Long getLongPreference(String key) {
        DatabaseHandle db = (DatabaseHandle) this.first;
        DialogDismissClickListener acquire = DialogDismissClickListener.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        acquire.bindString(1, key);
        db.assertNotMainThread();
        Cursor query = HashUtil.query(db, acquire, false);
        try {
            return query.moveToFirst() && !query.isNull(0) ? Long.valueOf(query.getLong(0)) : null;
        } finally {
            // The cursor is closed and the statement released even if reading throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * The insert is committed only if it returns normally. If it throws, the transaction is ended
     * without success and nothing is kept.
     */
    public void insertInTransaction(Preference2 preference) {
        DatabaseHandle db = (DatabaseHandle) this.first;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((ConcreteHelper) this.second).insert(preference);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The LiveData in first always receives the state. The result holder is completed only for x_2
     * (result) or v_2 (failure, with its c). Any other state leaves it pending, including the
     * IN_PROGRESS posted by the constructor.
     */
    public void publishWorkResult(
            DebugLogger workInfo) {
        WorkResultHolder workResult = (WorkResultHolder) this.second;
        ((MutableLiveData) this.first).i(workInfo);
        if (workInfo instanceof androidx.work.x_2) {
            workResult.setResult((androidx.work.x_2) workInfo);
        } else if (workInfo instanceof androidx.work.v_2) {
            workResult.setFailure(((androidx.work.v_2) workInfo).c);
        }
    }

    /**
     * Both providers are queried on every call, and a new pair is returned each time.
     */
    @Override
    public Object get() {
        ValueProvider provider = (ValueProvider) this.first;
        Object value = provider.get();
        ValueProvider instanceProvider = (ValueProvider) this.second;
        Object instance = instanceProvider.get();
        return new DataPair(
                (ResultOne) value, (ResultTwo) instance);
    }

    /**
     * Pops from the operand stack. An empty stack throws EmptyStackException, and a non-Number
     * entry throws ClassCastException.
     */
    public Number popNumber() {
        return (Number) ((Stack) this.second).pop();
    }

    public float popFloat() {
        return ((Number) ((Stack) this.second).pop()).floatValue();
    }

    /**
     * Parses the whole archive directory from the file in first. Sections are read in order: end
     * record, zip64 locator, zip64 record, then central directory. Each section reads from
     * wherever the previous seek left the file pointer, so the order cannot be changed. The result
     * is stored in second before any parsing starts, and every later cast of second refers to that
     * same object.
     */
    public ZipArchiveInfo readZipArchive() throws ZipException, CloneNotSupportedException {
        ZipArchiveInfo zipArchiveInfo = new ZipArchiveInfo();
        this.second = zipArchiveInfo;
        RandomAccessFile raf = (RandomAccessFile) this.first;

        // end of central directory record
        EndOfCentralDirectory endCentralDirectory;
        try {
            byte[] bytes = new byte[4];
            // The end of central directory record is at least 22 bytes, so the scan starts at the
            // last place it can begin and steps back one byte at a time to skip over a trailing
            // archive comment.
            long pos = raf.length() - 22L;
            endCentralDirectory = new EndOfCentralDirectory();
            int counter = 0;
            while (true) {
                long next = pos - 1L;
                raf.seek(pos);
                counter++;
                // The scan gives up after 3001 reads. The check below then sees whatever four
                // bytes were read last, which lets a file that is not a zip fail with a
                // ZipException instead of scanning the whole file.
                if (HashUtil.readIntFromFile(raf, bytes) == 101010256L || counter > 3000) {
                    break;
                }
                pos = next;
            }

            // The end record fields that follow are read in their on-disk order, directly after
            // the signature. Values not kept are still read, to move the file pointer forward.
            if (HashUtil.readIntLittleEndian(bytes) != 101010256L) {
                throw new ZipException("zip headers not found. probably not a zip file");
            }

            byte[] intBuff = new byte[4];
            byte[] shortBuff = new byte[2];

            // disk number
            readFullyOrThrow(raf, shortBuff);
            endCentralDirectory.diskNumber = HashUtil.readShortLittleEndian(0, shortBuff);

            // central dir disk number
            readFullyOrThrow(raf, shortBuff);
            HashUtil.readShortLittleEndian(0, shortBuff);

            // number of entries in central dir on this disk
            readFullyOrThrow(raf, shortBuff);
            HashUtil.readShortLittleEndian(0, shortBuff);

            // total number of entries in central dir
            readFullyOrThrow(raf, shortBuff);
            endCentralDirectory.totalEntries = HashUtil.readShortLittleEndian(0, shortBuff);

            // size of central dir
            readFullyOrThrow(raf, intBuff);
            HashUtil.readIntLittleEndian(intBuff);

            // offset of central dir
            readFullyOrThrow(raf, intBuff);
            // The 32-bit offset is widened as unsigned, so 0xFFFFFFFF becomes 4294967295 rather
            // than -1.
            endCentralDirectory.centralDirOffset = HashUtil.readLongLittleEndian(padToEightBytes(intBuff));

            // zip file comment
            readFullyOrThrow(raf, shortBuff);
            int commentLength = HashUtil.readShortLittleEndian(0, shortBuff);
            if (commentLength > 0) {
                byte[] commentBuf = new byte[commentLength];
                readFullyOrThrow(raf, commentBuf);
                new String(commentBuf);
            }

            if (endCentralDirectory.diskNumber > 0) {
                ((ZipArchiveInfo) this.second).splitArchive = true;
            } else {
                ((ZipArchiveInfo) this.second).splitArchive = false;
            }
        } catch (IOException e) {
            throw new ZipException("Probably not a zip file or a corrupted zip file", e);
        }
        zipArchiveInfo.endOfCentralDirectory = endCentralDirectory;

        // zip64 end of central directory locator
        ZipArchiveInfo locatorTarget = (ZipArchiveInfo) this.second;
        Zip64Locator zip64Locator;
        try {
            zip64Locator = new Zip64Locator();
            try {
                byte[] bytes = new byte[4];
                // The first scan has already shown that the signature can be reached, so this
                // second scan has no step limit.
                long pos = raf.length() - 22L;
                while (true) {
                    long next = pos - 1L;
                    raf.seek(pos);
                    if (HashUtil.readIntFromFile(raf, bytes) == 101010256L) {
                        // Reading the signature leaves the pointer 4 bytes past its start, so
                        // seeking back 24 lands 20 bytes before the end record. That is where the
                        // 20-byte zip64 locator must sit if there is one.
                        raf.seek(raf.getFilePointer() - 24L);
                        break;
                    }
                    pos = next;
                }
            } catch (IOException e) {
                throw new ZipException(e);
            }
            byte[] bytes = new byte[4];
            byte[] eightByteBuff = new byte[8];
            readFullyOrThrow(raf, bytes);
            // Without the locator signature, the archive is treated as plain zip and zip64Locator
            // stays null. Later code relies on this to skip the zip64 record.
            if (HashUtil.readIntLittleEndian(bytes) == 117853008L) {
                ((ZipArchiveInfo) this.second).zip64Format = true;
                // disk with the start of the zip64 end of central directory record
                readFullyOrThrow(raf, bytes);
                HashUtil.readIntLittleEndian(bytes);

                // offset of the zip64 end of central directory record
                readFullyOrThrow(raf, eightByteBuff);
                zip64Locator.offsetZip64EndCentralDirRecord = HashUtil.readLongLittleEndian(eightByteBuff);

                // total number of disks
                readFullyOrThrow(raf, bytes);
                HashUtil.readIntLittleEndian(bytes);
            } else {
                ((ZipArchiveInfo) this.second).zip64Format = false;
                zip64Locator = null;
            }
        } catch (Exception e) {
            throw new ZipException(e);
        }
        locatorTarget.zip64Locator = zip64Locator;

        // zip64 end of central directory record
        ZipArchiveInfo recordTarget = (ZipArchiveInfo) this.second;
        if (recordTarget.zip64Format) {
            Zip64Locator locator = recordTarget.zip64Locator;
            if (locator == null) {
                throw new ZipException("invalid zip64 end of central directory locator");
            }
            long offsetZip64EndCentralDirRec = locator.offsetZip64EndCentralDirRecord;
            if (offsetZip64EndCentralDirRec < 0L) {
                throw new ZipException("invalid offset for start of end of central directory record");
            }
            // A Zip64ExtraField is reused to hold the zip64 end record. compressedSize holds the
            // record size, uncompressedSize the total entry count, offset the central directory
            // offset, and diskNumber this disk's number.
            Zip64ExtraField zip64EndCentralDirectory;
            try {
                raf.seek(offsetZip64EndCentralDirRec);
                zip64EndCentralDirectory = new Zip64ExtraField();
                byte[] shortBuff = new byte[2];
                byte[] intBuff = new byte[4];
                byte[] longBuff = new byte[8];

                readFullyOrThrow(raf, intBuff);
                if (HashUtil.readIntLittleEndian(intBuff) != 101075792L) {
                    throw new ZipException("invalid signature for zip64 end of central directory record");
                }

                // size of this record
                readFullyOrThrow(raf, longBuff);
                zip64EndCentralDirectory.compressedSize = HashUtil.readLongLittleEndian(longBuff);

                // version made by
                readFullyOrThrow(raf, shortBuff);
                HashUtil.readShortLittleEndian(0, shortBuff);

                // version needed to extract
                readFullyOrThrow(raf, shortBuff);
                HashUtil.readShortLittleEndian(0, shortBuff);

                // number of this disk
                readFullyOrThrow(raf, intBuff);
                zip64EndCentralDirectory.diskNumber = HashUtil.readIntLittleEndian(intBuff);

                // disk with the start of the central directory
                readFullyOrThrow(raf, intBuff);
                HashUtil.readIntLittleEndian(intBuff);

                // entries on this disk
                readFullyOrThrow(raf, longBuff);
                HashUtil.readLongLittleEndian(longBuff);

                // total entries in the central directory
                readFullyOrThrow(raf, longBuff);
                zip64EndCentralDirectory.uncompressedSize = HashUtil.readLongLittleEndian(longBuff);

                // size of the central directory
                readFullyOrThrow(raf, longBuff);
                HashUtil.readLongLittleEndian(longBuff);

                // offset of the start of the central directory
                readFullyOrThrow(raf, longBuff);
                zip64EndCentralDirectory.offset = HashUtil.readLongLittleEndian(longBuff);

                // The stored size excludes the signature and the size field itself. The 44 bytes
                // of fixed fields that follow are 2+2+4+4+8+8+8+8. For example, a size of 60
                // leaves 16 bytes of extensible data to skip.
                long extensibleDataSectorSize = zip64EndCentralDirectory.compressedSize - 44L;
                if (extensibleDataSectorSize > 0L) {
                    readFullyOrThrow(raf, new byte[(int) extensibleDataSectorSize]);
                }
            } catch (IOException e) {
                throw new ZipException(e);
            }
            recordTarget.zip64Record = zip64EndCentralDirectory;
            ZipArchiveInfo splitTarget = (ZipArchiveInfo) this.second;
            Zip64ExtraField zip64Record = splitTarget.zip64Record;
            // When a zip64 record is present, its disk number replaces the splitArchive decision
            // made from the 16-bit end record.
            if (zip64Record != null && zip64Record.diskNumber > 0) {
                splitTarget.splitArchive = true;
            } else {
                splitTarget.splitArchive = false;
            }
        }

        ZipArchiveInfo archiveInfo = (ZipArchiveInfo) this.second;
        if (archiveInfo.endOfCentralDirectory == null) {
            throw new ZipException("EndCentralRecord was null, maybe a corrupt zip file");
        }

        // central directory
        CentralDirectoryList centralDirectory;
        try {
            centralDirectory = new CentralDirectoryList(12, false);
            ArrayList fileHeaders = new ArrayList<>();

            ZipArchiveInfo info = (ZipArchiveInfo) this.second;
            EndOfCentralDirectory endRecord = info.endOfCentralDirectory;
            long offsetCentralDir = endRecord.centralDirOffset;
            int totalNumEntries = endRecord.totalEntries;

            // For zip64 archives, the zip64 record's offset and count replace the 16- and 32-bit
            // end record values. The count is narrowed to int.
            if (info.zip64Format) {
                Zip64ExtraField zip64Record = info.zip64Record;
                offsetCentralDir = zip64Record.offset;
                totalNumEntries = (int) zip64Record.uncompressedSize;
            }
            raf.seek(offsetCentralDir);

            byte[] intBuff = new byte[4];
            byte[] shortBuff = new byte[2];
            for (int a = 0; a < totalNumEntries; a++) {

                CentralDirectoryEntry fileHeader = new CentralDirectoryEntry();
                fileHeader.encryptionMethod = -1;
                fileHeader.crc = 0L;
                fileHeader.uncompressedSize = 0L;

                readFullyOrThrow(raf, intBuff);
                if (HashUtil.readIntLittleEndian(intBuff) != 33639248L) {
                    throw new ZipException("Expected central directory entry not found (#" + (a + 1) + ")");
                }

                // version made by
                readFullyOrThrow(raf, shortBuff);
                HashUtil.readShortLittleEndian(0, shortBuff);

                // version needed to extract
                readFullyOrThrow(raf, shortBuff);
                HashUtil.readShortLittleEndian(0, shortBuff);

                // general purpose bit flags
                readFullyOrThrow(raf, shortBuff);
                // Bit 11 (0x800) of the flags says the entry name is UTF-8; otherwise decodeName
                // is told to use the other encoding.
                fileHeader.utf8 = (HashUtil.readShortLittleEndian(0, shortBuff) & 0x800) != 0;

                // bit 0 marks an encrypted entry
                if ((shortBuff[0] & 1) != 0) {
                    fileHeader.encrypted = true;
                }

                byte[] generalPurposeFlags = shortBuff.clone();

                // compression method
                readFullyOrThrow(raf, shortBuff);
                fileHeader.compressionMethod = HashUtil.readShortLittleEndian(0, shortBuff);

                // last mod file time
                readFullyOrThrow(raf, intBuff);
                fileHeader.lastModTime = HashUtil.readIntLittleEndian(intBuff);

                // crc-32
                readFullyOrThrow(raf, intBuff);
                fileHeader.crc = HashUtil.readIntLittleEndian(intBuff);
                fileHeader.crcBytes = intBuff.clone();

                // compressed size
                readFullyOrThrow(raf, intBuff);
                fileHeader.compressedSize = HashUtil.readLongLittleEndian(padToEightBytes(intBuff));

                // uncompressed size
                readFullyOrThrow(raf, intBuff);
                fileHeader.uncompressedSize = HashUtil.readLongLittleEndian(padToEightBytes(intBuff));

                // file name length
                readFullyOrThrow(raf, shortBuff);
                int fileNameLength = HashUtil.readShortLittleEndian(0, shortBuff);

                // extra field length
                readFullyOrThrow(raf, shortBuff);
                fileHeader.extraFieldLength = HashUtil.readShortLittleEndian(0, shortBuff);

                // file comment length
                readFullyOrThrow(raf, shortBuff);
                int fileCommentLength = HashUtil.readShortLittleEndian(0, shortBuff);
                new String(shortBuff);

                // disk number start
                readFullyOrThrow(raf, shortBuff);
                fileHeader.diskNumberStart = HashUtil.readShortLittleEndian(0, shortBuff);

                // internal file attributes
                readFullyOrThrow(raf, shortBuff);
                byte[] internalFileAttr = shortBuff.clone();

                // external file attributes
                readFullyOrThrow(raf, intBuff);
                fileHeader.externalAttributes = intBuff.clone();

                // relative offset of local header
                readFullyOrThrow(raf, intBuff);
                // The offset is masked to its low 32 bits, so it is never negative here. A zip64
                // offset may still replace it in applyZip64Extra.
                fileHeader.localHeaderOffset = HashUtil.readLongLittleEndian(padToEightBytes(intBuff)) & 0xffffffffL;

                if (fileNameLength > 0) {
                    byte[] fileNameBuf = new byte[fileNameLength];
                    readFullyOrThrow(raf, fileNameBuf);
                    String fileName = CollectionUtils.decodeName(fileNameBuf, fileHeader.utf8);
                    // A drive prefix is removed. With "/" as the separator, "C:/docs/a.txt"
                    // becomes "docs/a.txt".
                    if (fileName.indexOf(":" + System.getProperty("file.separator")) >= 0) {
                        fileName = fileName.substring(fileName.indexOf(":" + System.getProperty("file.separator")) + 2);
                    }
                    fileHeader.fileName = fileName;

                    if (fileName.endsWith("/") || fileName.endsWith("\\")) {
                        fileHeader.directory = true;
                    } else {
                        fileHeader.directory = false;
                    }

                } else {
                    fileHeader.fileName = null;
                }

                // The name, extra fields and comment must be read in this order, because that is
                // their on-disk order after the fixed header.
                int extraFieldLength = fileHeader.extraFieldLength;
                if (extraFieldLength > 0) {
                    fileHeader.extraFields = readExtraFields(extraFieldLength);
                }

                // The zip64 sizes and offset are applied before the AES check so that the entry
                // carries its final values either way. 99 marks AES encryption for this entry.
                applyZip64Extra(fileHeader);

                ArrayList list = fileHeader.extraFields;
                if (list != null && list.size() > 0) {
                    AesExtraData aesExtraData = findAesExtraData(fileHeader.extraFields);
                    if (aesExtraData != null) {
                        fileHeader.aesExtraData = aesExtraData;
                        fileHeader.encryptionMethod = 99;
                    }
                }

                if (fileCommentLength > 0) {
                    byte[] fileCommentBuf = new byte[fileCommentLength];
                    readFullyOrThrow(raf, fileCommentBuf);
                    new String(fileCommentBuf);
                }

                fileHeaders.add(fileHeader);
            }
            centralDirectory.fileHeaders = fileHeaders;

            // digital signature, if present
            readFullyOrThrow(raf, intBuff);
            // The four bytes after the last entry are always consumed. The signature block is
            // parsed only when they match; otherwise they are dropped.
            if (HashUtil.readIntLittleEndian(intBuff) == 84233040L) {
                readFullyOrThrow(raf, shortBuff);
                int sizeOfDigitalSignature = HashUtil.readShortLittleEndian(0, shortBuff);

                if (sizeOfDigitalSignature > 0) {
                    byte[] digitalBuff = new byte[sizeOfDigitalSignature];
                    readFullyOrThrow(raf, digitalBuff);
                    new String(digitalBuff);
                }
            }
        } catch (IOException e) {
            throw new ZipException(e);
        }
        archiveInfo.centralDirectory = centralDirectory;
        return (ZipArchiveInfo) this.second;
    }

    /**
     * Reads extraFieldLength bytes from the current position of the file in first. Callers must
     * call it right after the name bytes. Each record is a 2-byte id, a 2-byte length, then that
     * many data bytes. A length of zero or less, or no records at all, gives null rather than an
     * empty list.
     */
    public ArrayList readExtraFields(int extraFieldLength) throws ZipException {
        if (extraFieldLength <= 0) {
            return null;
        }

        try {
            RandomAccessFile raf = (RandomAccessFile) this.first;
            byte[] extraFieldBuff = new byte[extraFieldLength];
            raf.read(extraFieldBuff);
            ArrayList extraDataList = new ArrayList<>();

            int offSet = 0;
            while (offSet < extraFieldLength) {
                ZipExtraField extraField = new ZipExtraField();
                extraField.headerId = HashUtil.readShortLittleEndian(offSet, extraFieldBuff);
                int lengthOffset = offSet + 2;

                int bytesToReadFromBuff = HashUtil.readShortLittleEndian(lengthOffset, extraFieldBuff);

                // the length may be stored big-endian; fall back to that if the little-endian value does not fit
                if ((bytesToReadFromBuff + 2) > extraFieldLength) {
                    // Worked example: the length bytes 0x00 0x10 read little-endian give 4096. If
                    // that does not fit, they are read big-endian as 16. If neither fits, parsing
                    // stops and the records already read are kept.
                    bytesToReadFromBuff = (short) ((short) ((short) (extraFieldBuff[lengthOffset] & 0xff) << 8)
                            | (extraFieldBuff[offSet + 3] & 0xff));
                    if ((bytesToReadFromBuff + 2) > extraFieldLength) {
                        break;
                    }
                }
                extraField.dataSize = bytesToReadFromBuff;

                // Skip the 4-byte id and length header. The data is only copied when its length is
                // positive, so a zero-length record keeps data null.
                offSet += 4;
                if (bytesToReadFromBuff > 0) {
                    byte[] extraData = new byte[bytesToReadFromBuff];
                    System.arraycopy(extraFieldBuff, offSet, extraData, 0, bytesToReadFromBuff);
                    extraField.data = extraData;
                }

                offSet += bytesToReadFromBuff;
                extraDataList.add(extraField);
            }

            if (extraDataList.size() > 0) {
                return extraDataList;
            }
            return null;
        } catch (IOException e) {
            throw new ZipException(e);
        }
    }

    /**
     * Reads the local file header of the given central directory entry.
     */
    public LocalFileHeader readLocalFileHeader(CentralDirectoryEntry centralDirectoryEntry)
            throws ZipException, CloneNotSupportedException {
        // Seeks to the entry's local header itself, so it does not depend on where the file
        // pointer was. Fields are read in their on-disk order. Values missing from the local
        // header are filled in from the central directory entry.
        RandomAccessFile raf = (RandomAccessFile) this.first;

        long locHdrOffset = centralDirectoryEntry.localHeaderOffset;
        Zip64ExtraField zip64ExtraField = centralDirectoryEntry.zip64ExtraField;
        if (zip64ExtraField != null) {
            long zip64OffsetVal = zip64ExtraField.offset;
            int offsetSign = zip64OffsetVal < 0L ? -1 : zip64OffsetVal == 0L ? 0 : 1;
        }

        if (locHdrOffset < 0L) {
            throw new ZipException("invalid local header offset");
        }

        try {
            raf.seek(locHdrOffset);
            LocalFileHeader localFileHeader = new LocalFileHeader();
            localFileHeader.encryptionMethod = -1;
            localFileHeader.crc = 0L;
            localFileHeader.uncompressedSize = 0L;

            byte[] shortBuff = new byte[2];
            byte[] intBuff = new byte[4];

            // signature
            readFullyOrThrow(raf, intBuff);
            if (HashUtil.readIntLittleEndian(intBuff) != 67324752L) {
                throw new ZipException("invalid local header signature for file: "
                        + centralDirectoryEntry.fileName);
            }

            // version needed to extract
            readFullyOrThrow(raf, shortBuff);
            HashUtil.readShortLittleEndian(0, shortBuff);

            // general purpose bit flags
            readFullyOrThrow(raf, shortBuff);
            localFileHeader.utf8 = (HashUtil.readShortLittleEndian(0, shortBuff) & 0x800) != 0;

            // bit 0 marks an encrypted entry
            byte headerByte = shortBuff[0];
            if ((headerByte & 1) != 0) {
                localFileHeader.encrypted = true;
            }

            String bin = Integer.toBinaryString(headerByte);
            if (bin.length() >= 4) {
                bin.charAt(3);
            }

            // compression method
            readFullyOrThrow(raf, shortBuff);
            localFileHeader.compressionMethod = HashUtil.readShortLittleEndian(0, shortBuff);

            // last mod file time and date
            readFullyOrThrow(raf, intBuff);
            HashUtil.readIntLittleEndian(intBuff);

            // crc-32
            readFullyOrThrow(raf, intBuff);
            localFileHeader.crc = HashUtil.readIntLittleEndian(intBuff);

            byte[] crcBytes = intBuff.clone();

            // compressed size
            readFullyOrThrow(raf, intBuff);
            localFileHeader.compressedSize = HashUtil.readLongLittleEndian(padToEightBytes(intBuff));

            // uncompressed size
            readFullyOrThrow(raf, intBuff);
            localFileHeader.uncompressedSize = HashUtil.readLongLittleEndian(padToEightBytes(intBuff));

            // file name length
            readFullyOrThrow(raf, shortBuff);
            int fileNameLength = HashUtil.readShortLittleEndian(0, shortBuff);

            // extra field length
            readFullyOrThrow(raf, shortBuff);
            int extraFieldLength = localFileHeader.extraFieldLength = HashUtil.readShortLittleEndian(0, shortBuff);

            // fixed part of the local header is 30 bytes
            int headerLength = 30;
            if (fileNameLength > 0) {
                byte[] fileNameBuf = new byte[fileNameLength];
                readFullyOrThrow(raf, fileNameBuf);
                String fileName = CollectionUtils.decodeName(fileNameBuf, localFileHeader.utf8);
                localFileHeader.fileName = fileName.indexOf(":" + System.getProperty("file.separator")) >= 0
                        ? fileName.substring(fileName.indexOf(":" + System.getProperty("file.separator")) + 2)
                        : fileName;
                // The header length is 30 plus the name length only. The extra field length is
                // added separately when dataOffset is computed.
                headerLength = 30 + fileNameLength;
            } else {
                localFileHeader.fileName = null;
            }

            int storedExtraFieldLength = localFileHeader.extraFieldLength;
            if (storedExtraFieldLength > 0) {
                localFileHeader.extraFields = readExtraFields(storedExtraFieldLength);
            }

            // Worked example: a header at offset 1000 with an 8-byte name and 20 bytes of extra
            // fields gives data starting at 1000 + 30 + 8 + 20 = 1058.
            localFileHeader.dataOffset = locHdrOffset + (headerLength + extraFieldLength);
            localFileHeader.password = centralDirectoryEntry.password;

            ArrayList extraFields = localFileHeader.extraFields;
            if (extraFields != null && extraFields.size() > 0) {
                // Passing -1 makes the offset and disk slots look present too, because -1 & 0xffff
                // is 65535. Only the two sizes are copied back, though.
                Zip64ExtraField localZip64 = parseZip64Extra(localFileHeader.extraFields,
                        localFileHeader.uncompressedSize, localFileHeader.compressedSize, -1L, -1);
                if (localZip64 != null) {
                    if (localZip64.uncompressedSize != -1L) {
                        localFileHeader.uncompressedSize = localZip64.uncompressedSize;
                    }
                    if (localZip64.compressedSize != -1L) {
                        localFileHeader.compressedSize = localZip64.compressedSize;
                    }
                }
            }

            ArrayList aesCandidates = localFileHeader.extraFields;
            if (aesCandidates != null && aesCandidates.size() > 0) {
                AesExtraData aesExtraData = findAesExtraData(localFileHeader.extraFields);
                if (aesExtraData != null) {
                    localFileHeader.aesExtraData = aesExtraData;
                    localFileHeader.encryptionMethod = 99;
                }
            }

            // Non-AES encryption is method 1 when flag bit 6 (0x40) is set and method 0 otherwise.
            // AES, set above, takes precedence.
            if (localFileHeader.encrypted && localFileHeader.encryptionMethod != 99) {
                if ((headerByte & 0x40) == 64) {
                    localFileHeader.encryptionMethod = 1;
                } else {
                    localFileHeader.encryptionMethod = 0;
                }
            }

            // fall back to the central directory values
            if (localFileHeader.crc <= 0L) {
                // The CRC is taken from the central directory as an unsigned 32-bit value, so a
                // stored 0xFFFFFFFF stays positive.
                localFileHeader.crc = centralDirectoryEntry.crc & 0xffffffffL;
            }
            if (localFileHeader.compressedSize <= 0L) {
                localFileHeader.compressedSize = centralDirectoryEntry.compressedSize;
            }
            if (localFileHeader.uncompressedSize <= 0L) {
                localFileHeader.uncompressedSize = centralDirectoryEntry.uncompressedSize;
            }
            return localFileHeader;
        } catch (IOException e) {
            throw new ZipException(e);
        }
    }

    /**
     * Removes this completion source from the holder's list under its lock, whatever the task's
     * outcome.
     */
    @Override
    public void onComplete(Task task) {
        TaskHolder taskHolder = (TaskHolder) this.first;
        TaskCompletionSource cts = (TaskCompletionSource) this.second;
        synchronized (taskHolder.lock) {
            taskHolder.completionSources.remove(cts);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        switch (this.kind) {
            case 6:
                int targets = ((ErrorHolder) this.first).targets;
                // Both branches only log. The target name is looked up except when a cancellation
                // hits target value 2.
                if (targets != 2 || !(e instanceof CancellationException)) {
                    StateText.targetName(targets);
                    DebugLogger.log("DualSurfaceProcessorNode");
                    return;
                } else {
                    DebugLogger.log("DualSurfaceProcessorNode");
                    return;
                }
            default:
                ((FutureHolder) this.first).setException(e);
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 6:
                OutputSurface output = (OutputSurface) result;
                output.getClass();
                ImageReaderState currentState = (ImageReaderState) ((PageCache) this.second).owner;
                // Once the reader state is released, the output is closed at once so it is not
                // left open. Otherwise it is handed over through executeSafely.
                if (currentState.released.get()) {
                    // already released: close the output directly
                    output.close();
                } else {
                    currentState.executeSafely(
                            new DispatchTask(28, currentState, output),
                            new UiRunnableTwo(output, 11)
                    );
                }
                return;
            default:
                // For other kinds the result value is ignored, and the future in first is
                // completed with second.
                Void unused = (Void) result;
                ((FutureHolder) this.first).set((ItemViewHolder) this.second);
                return;
        }
    }


    /**
     * second must hold the error code map, or this throws. It is replaced by an unmodifiable view
     * of that map, so later changes to the original map still show through.
     */
    public SplitInstallErrors buildSplitInstallErrors() {

        Map c = (Map) this.second;
        if (c == null) {
            throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
        } else {
            Map immutableMap = Collections.unmodifiableMap(c);
            if (immutableMap == null) {
                throw new NullPointerException("Null splitInstallErrorCodeByModule");
            } else {
                this.second = immutableMap;
                return new SplitInstallErrors((Integer) this.first, (Map) this.second);
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                return StringJoin.concat("ScriptRecord[scriptTag=", (String) this.first, "]");
            default:
                return super.toString();
        }
    }


    /**
     * first and second stay null for this kind.
     */
    public DocumentHandlerLibraryCopies(int i, boolean added) {
        this.kind = i;
    }

    /**
     * kind 0, with a helper built over the same database. insertInTransaction relies on both
     * sharing it.
     */
    public DocumentHandlerLibraryCopies(WorkDatabase workDatabase) {
        this.kind = 0;
        this.first = workDatabase;
        this.second = new ConcreteHelper(workDatabase);
    }

    /**
     * kind 17. second is the operand stack read by popNumber and popFloat, and it starts empty.
     */
    public DocumentHandlerLibraryCopies(OperatorContext context) {
        this.kind = 17;
        this.first = context;
        this.second = new Stack();
    }

    /**
     * Kinds 13 and 16 get two fresh objects of the same type. Any other kind gets a LiveData and
     * result holder that start in IN_PROGRESS.
     */
    public DocumentHandlerLibraryCopies(int i) {
        this.kind = i;
        switch (i) {
            case 13:
                this.first = new EqualsFunction();
                this.second = new EqualsFunction();
                return;
            case 16:
                this.first = new ArrayList();
                this.second = new ArrayList();
                return;
            default:
                this.first = new MutableLiveData();
                this.second = new WorkResultHolder();
                publishWorkResult(Operation.IN_PROGRESS);
                return;
        }
    }


    /**
     * kind 2. second stays null until readZipArchive fills it.
     */
    public DocumentHandlerLibraryCopies(
            RandomAccessFile first) {
        this.kind = 2;
        this.first = first;
    }

    /**
     * kind 19. One surface combination per camera id, all sharing one request queue. A given
     * CameraManagerHolder is reused; otherwise one is created on the main thread handler.
     */
    public DocumentHandlerLibraryCopies(Context context, Object obj, LinkedHashSet linkedHashSet) throws DispatchException {
        this.kind = 19;
        RequestQueue queue = new RequestQueue(18);
        this.first = new HashMap();
        this.second = queue;
        CameraManagerHolder cameraManager = obj instanceof CameraManagerHolder
                ? (CameraManagerHolder) obj
                : CameraManagerHolder.from(context, MainThreadHandler.getInstance());
        for (String cameraId : (LinkedHashSet<String>) linkedHashSet) {
            ((HashMap) this.first).put(cameraId, new SurfaceCombination(context, cameraId, cameraManager, (RequestQueue) this.second));
        }
    }

    /**
     * kind 15. Builds parallel int and float arrays of v's size, so v1 must have at least as many
     * elements as v.
     */
    public DocumentHandlerLibraryCopies(ArrayList v, ArrayList v1) {
        this.kind = 15;
        int n = v.size();
        this.first = new int[n];
        this.second = new float[n];
        for (int i = 0; i < n; i++) {
            ((int[]) this.first)[i] = ((Integer) v.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) v1.get(i)).floatValue();
        }
    }

    /**
     * Two ints paired with the floats 0 and 1.
     */
    public DocumentHandlerLibraryCopies(int i, int i1) {
        this.kind = 15;
        this.first = new int[]{i, i1};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Three ints paired with the floats 0, 0.5 and 1.
     */
    public DocumentHandlerLibraryCopies(int i, int i1, int i2) {
        this.kind = 15;
        this.first = new int[]{i, i1, i2};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }
}
