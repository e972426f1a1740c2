/*
 * Library internals that the decompiler merged into app.scanner.ui.ImageFilterCallable (left out of the build):
 * kind 1 is Lottie's LottieCompositionFactory raw-resource loading callable, the default kind WorkManager's
 * IdGenerator (next job scheduler id). Kind 0, the page filters, stays in ImageFilterCallable.
 */
package app.scanner.ui.librarycopies;

class ImageFilterCallable {
    Object call(int i2, Object obj, int i3) {
        com.airbnb.lottie.y_2 process;
        switch (i2) {
            case 1:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) obj;
                // With o0 set, l_2.e also receives l_2.j for the same $type; otherwise its third
                // argument is null.
                if (lottieAnimationView.o0) {
                    Context context = lottieAnimationView.getContext();
                    process = com.airbnb.lottie.l_2.e(context, i3, com.airbnb.lottie.l_2.j(i3, context));
                } else {
                    process = com.airbnb.lottie.l_2.e(lottieAnimationView.getContext(), i3, null);
                }
                return process;
            default:
                WorkDatabase workDatabase = (WorkDatabase) ((df.e_2) obj).b;
                Long storedValue = workDatabase.w().e("next_job_scheduler_id");
                int longValue = storedValue != null ? (int) storedValue.longValue() : 0;
                // After Integer.MAX_VALUE the stored id wraps to 0 rather than overflowing to a
                // negative number.
                int nextId = longValue == Integer.MAX_VALUE ? 0 : longValue + 1;
                workDatabase.w().f(new k2.d_2("next_job_scheduler_id", (long) nextId));
                // Returns the stored id when it lies in 0..$type. With $type 100: stored 5 returns
                // 5 and stores 6; stored 150 returns 0 and stores 1; no stored value returns 0 and
                // stores 1.
                int i = 0;
                if (longValue >= 0 && longValue <= i3) {
                    i = longValue;
                } else {
                    // Overwrites the incremented value so the next call starts at 1, because 0 was
                    // just handed out.
                    workDatabase.w().f(new k2.d_2("next_job_scheduler_id", (long) 1));
                }
                return Integer.valueOf(i);
        }
        return null;
    }
}
