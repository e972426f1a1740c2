// Left out of the build: library code that was merged into app.callbacks.CallbackAdapter, moved here verbatim.
// Cases 0 (RasmView redraw), 1/28/default (kotlinx.serialization descriptor builders and toString), 2-4 (Room
// database / SQLite connection callbacks), 7 (a gesture matrix scale), 8 (kotlin AbstractCollection.toString),
// 9 and 13/14 (androidx.lifecycle MediatorLiveData / Transformations.map), 25 (DiskLruCache journal error flag),
// 27 and the (vd.c_2, vd.b_2) constructor (kotlinx.coroutines completion handler). No app code builds these variants.
package app.callbacks;

final class CallbackAdapterLibraryCopies {
    Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Throws NullPointerException for a null input before redrawing. The boolean's
                // value is otherwise ignored.
                bool.getClass();
                int i10 = RasmView.p0;
                RasmView rasmView = (RasmView) this.target;
                w9.a_2 renderer = rasmView.q;
                Aa.a_2 canvasState = rasmView.a;
                renderer.getClass();
                // Recomputes the rendered state from the canvas state. invalidate must follow so
                // the view redraws it.
                rasmView.r = w9.a_2.C(canvasState);
                rasmView.invalidate();
                return Unit.INSTANCE;
            case 1:
                Ad.B_2 descriptor = (Ad.B_2) this.target;
                int intValue = (Integer) obj;
                // Builds "<e[i]>: <e(i).f()>". The index must be within the bounds of e.
                return descriptor.e[intValue] + ": " + descriptor.e(intValue).f();
            case 2:
                O1.a_2 db = (O1.a_2) obj;
                Intrinsics.checkNotNullParameter(db, "db");
                ((C.e_2) this.target).g = db;
                return Unit.INSTANCE;
            case 3:
                E1.a_2 config = (E1.a_2) obj;

                Intrinsics.checkNotNullParameter(config, "config");
                E1.A_2 roomExecutor = (E1.A_2) this.target;

                return roomExecutor.g(config);

            case 4:
                N1.a_2 sqLiteConnection = (N1.a_2) obj;
                Intrinsics.checkNotNullParameter(sqLiteConnection, "it");

                // The connection is only null-checked. The captured Function0 runs and its result
                // is returned.
                return ((Function0) this.target).invoke();

            case 7:
                Ca.a_2 gestureState = (Ca.a_2) this.target;
                float scale = (Float) obj;
                Matrix matrix = (Matrix) gestureState.b;
                PointF pivot = (PointF) gestureState.c;
                // Post-multiplies, so the scale applies after any existing transform and keeps the
                // pivot fixed. With scale 2 and pivot (100, 50), the point (150, 50) maps to (200,
                // 50), and scale 1 changes nothing.
                matrix.postScale(scale, scale, pivot.x, pivot.y);
                return Unit.INSTANCE;
            case 8:
                Object obj3 = obj;
                // Compares by reference so that a collection containing itself prints a marker
                // instead of recursing forever.
                return obj3 == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj3);

            case 9:
                ((H_2) this.target).k(obj);
                return Unit.INSTANCE;
            case 13:
                Boolean bool2 = (Boolean) obj;
                F_2 source = ((ContextHolder) this.target).flagData;
                CallbackAdapter transform = new CallbackAdapter(bool2, 14);
                Intrinsics.checkNotNullParameter(source, "<this>");
                // The result starts with the mapped current value only when source.e differs from
                // F_2.k. Otherwise it starts with no value.
                H_2 result = source.e != F_2.k ? new H_2(transform.invoke(source.d())) : new H_2();
                Z4.k_2 setter = new Z4.k_2(1, result, transform);
                // Observes the source so that every later value is passed through the variant-14
                // mapping.
                result.l(source, new J4.o_2(setter, 3));
                return result;
            case 14:
                Boolean bool1 = (Boolean) obj;
                booleanValue = bool1.booleanValue();
                // Returns false only when the input is false and the captured target is true. The
                // other three combinations give true.
                if (!booleanValue && ((Boolean) this.target).booleanValue()) {
                    booleanValue3 = false;
                } else {
                    booleanValue3 = true;
                }
                return Boolean.valueOf(booleanValue3);

            case 25:
                IOException iOException = (IOException) obj;

                // The exception's content is ignored. Only the flag Y is raised.
                s2.e_2 journalOwner = (s2.e_2) this.target;
                journalOwner.Y = true;
                return Unit.INSTANCE;
            case 27:
                Throwable th = (Throwable) obj;
                ((vd.c_2) this.target).c(null);
                return Unit.INSTANCE;
            case 28:
                yd.a_2 buildSerialDescriptor = (yd.a_2) obj;

                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                yd.a_2.a(buildSerialDescriptor, "type", Ad.I_2.b);
                // Serial name of the form "kotlinx.serialization.Polymorphic<X>". For example, c()
                // returning "Shape" gives "kotlinx.serialization.Polymorphic<Shape>".
                String sb2 = "kotlinx.serialization.Polymorphic<" + ((bd.d_2) ((xd.c_2) this.target).b).c() + ">";
                yd.c_2 kind = yd.c_2.c;
                yd.f_2[] fVarArr = new yd.f_2[0];
                Intrinsics.checkNotNullParameter(sb2, "serialName");
                // A blank name and a class kind are both rejected with IllegalArgumentException
                // before any element is added.
                if (StringsKt.isBlank(sb2)) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                } else if (kind.equals(yd.h_2.b)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                } else {
                    yd.a_2 elementBuilder = new yd.a_2(sb2);
                    // Adds the "value" element after "type". The element order defines the element
                    // indices of the descriptor.
                    yd.a_2.a(buildSerialDescriptor, "value", new yd.g_2(sb2, kind, elementBuilder.b.size(), Nc.h_2.N(fVarArr), elementBuilder));
                    return Unit.INSTANCE;
                }

            default:
                yd.g_2 descriptorImpl = (yd.g_2) this.target;
                // Same format as variant 1, but the second part is read from the f array instead
                // of e(i).
                int intValue2 = (Integer) obj;
                return descriptorImpl.e[intValue2] + ": " + descriptorImpl.f[intValue2].f();

        }
    }

    // Always runs variant 27; the second argument is not kept.
    public CallbackAdapter(vd.c_2 holder, vd.b_2 owner) {
        this.variant = 27;
        this.target = holder;
    }
}
