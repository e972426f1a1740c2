package app.ocr;

// Moved verbatim from ImageOcrActivity's constructor (left out, not built): the image picker
// library's registerImagePicker extension, inlined by the compiler. It registered a picker launcher
// whose result the screen never used (the screen picks through startActivityForResult).

import dao.DaoQueryCallable;
import app.callbacks.CallbackDispatcher;

import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.internal.Intrinsics;

final class ImageOcrActivityLibraryCopies extends androidx.activity.ComponentActivity {
    ImageOcrActivityLibraryCopies() {
        DaoQueryCallable queryCallable = new DaoQueryCallable(12);
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(queryCallable, 7)), "registerForActivityResul\u2026   callback(images)\n    }");
    }
}
