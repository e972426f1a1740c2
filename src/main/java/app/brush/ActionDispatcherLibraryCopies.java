package app.brush;

import Mc.g_2;
import Mc.w_2;

import android.graphics.Matrix;

import app.cache.PageCache;

import app.exceptions.ExhaustiveCaseException;

import bd.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kd.d_2;
import kd.l_2;

import nd.a0_2;
import nd.i0_2;
import nd.t_2;

import sd.r_2;

/**
 * The library internals that were merged into ActionDispatcher: kind 0 copies RasmView's two-finger
 * translation (com.raed.rasmview.touch.handler.TransformationEventHandler: the translation detector's
 * lambda posts the offset onto the transformation matrix; app.cache.PageCache here is that handler, whose
 * scale lambda is CallbackAdapterLibraryCopies case 7); kinds 2 and 3 copy Kotlin's
 * DelimitedRangesSequence matchers (kotlin.text.StringsKt split by strings / chars), kind 4 copies
 * kotlinx.coroutines' flow invariant check (SafeCollector.checkContext). Not built: the app uses
 * the served kotlin-stdlib and kotlinx-coroutines, and RasmView's stand-in in stubs/ handles its own touches.
 */
final class ActionDispatcherLibraryCopies {
	public final Object owner;

	ActionDispatcherLibraryCopies(Object owner) {
		this.owner = owner;
	}

	public final Object j(int kind, Object arg1, Object arg2) {
		int index = 0;
		w_2 unit = w_2.a;
		Object result = null;
		Object owner = this.owner;
      switch (kind) {
         case 0:
            // Kind 0: both arguments are Float offsets, applied after the matrix's existing
            // transform.
            PageCache cache = (PageCache)owner;
            float dx = ((Float)arg1).floatValue();
            float dy = ((Float)arg2).floatValue();
            ((Matrix)cache.matrix).postTranslate(dx, dy);
            return unit;
         case 2:
            // Kind 2: owner is the delimiter list. Returns a g_2 of the first match index at or
            // after start and the matched delimiter's length, or null when there is no match.
            List list = (List)owner;
            CharSequence charSequence = (CharSequence)arg1;
            int startp = ((Integer)arg2).intValue();
            i_2.f(charSequence, "$this$DelimitedRangesSequence");
            g_2 found = null;
            // A single delimiter takes one search call from start. The checks below only guard
            // reading that one element.
            if (list.size() == 1) {
               Iterable iterable = (Iterable)list;
               String singleDelimiter;
               if (iterable instanceof List) {
                  List list1 = (List)iterable;
                  int size = list1.size();
                  if (size == 0) {
                     throw new NoSuchElementException("List is empty.");
                  }

                  if (size != 1) {
                     throw new IllegalArgumentException("List has more than one element.");
                  }

                  singleDelimiter = (String)list1.get(0);
               } else {
                  Iterator iterator = iterable.iterator();
                  if (!iterator.hasNext()) {
                     throw new NoSuchElementException("Collection is empty.");
                  }

                  singleDelimiter = (String)iterator.next();
                  if (iterator.hasNext()) {
                     throw new IllegalArgumentException("Collection has more than one element.");
                  }
               }

               int index2 = d_2.i0(charSequence, singleDelimiter, startp, 4);
               if (index2 >= 0) {
                  found = new g_2(index2, singleDelimiter);
               }
            } else {
               // A negative start is treated as 0. first is used as the step and last as the final
               // index, so index can reach the sequence length.
               hd.a_2 range = new hd.c_2(index = startp >= 0 ? startp : index, charSequence.length(), 1);
               boolean delimiterEndNegative = charSequence instanceof String;
               int first = range.c;
               int last = range.b;
               // Strings and other sequences use different match calls over the same indices. At
               // each index the first delimiter in list order that matches wins, so order matters
               // when delimiters share a prefix.
               if (delimiterEndNegative) {
                  if (first > 0 && index <= last || first < 0 && last <= index) {
                     while (true) {
                        Iterator iterator = ((Iterable)list).iterator();

                        String match;
                        while (true) {
                           boolean matches;
                           do {
                              if (!iterator.hasNext()) {
                                 match = null;
                                 break;
                              }

                              match = (String)iterator.next();
                              String str = (String)charSequence;
                              matches = l_2.X(0, index, match.length(), match, str, false);
                           } while(!matches);
                           break;
                        }

                        String singleDelimiter2 = (String)match;
                        if (singleDelimiter2 != null) {
                           found = new g_2(index, singleDelimiter2);
                           break;
                        }

                        if (index == last) {
                           break;
                        }

                        index += first;
                     }
                  }
               } else if (first > 0 && index <= last || first < 0 && last <= index) {
                  while (true) {

                    String match = null;

                    Iterator iterator =  ((Iterable)list).iterator();
                     while (true) {
                        String match2;
                        do {
                           if (!iterator.hasNext()) {
                              match2 = null;
                              break;
                           }

                           match2 = (String) iterator.next();
                        } while(!d_2.o0(match2, 0, charSequence, index, match2.length(), false));

                        match = (String)match2;
                        break;
                     }

                     String delimiter = (String)match;
                     if (delimiter != null) {
                        found = new g_2(index, delimiter);
                        break;
                     }

                     if (index == last) {
                        break;
                     }

                     index += first;
                  }
               }
            }

            if (found != null) {

               Object element2 = found.a;
               Integer second = ((String)found.b).length();
               result = new g_2(element2, second);
            }

            return result;
         case 3:
            // Kind 3: owner holds single-char delimiters, so a hit always has length 1.
            char[] delimiters = (char[])owner;
            CharSequence sequence = (CharSequence)arg1;
            int startx = ((Integer)arg2).intValue();
            i_2.f(sequence, "$this$DelimitedRangesSequence");
            int foundIndex = d_2.j0(sequence, delimiters, startx, false);
            if (foundIndex >= 0) {
               result = new g_2(foundIndex, 1);
            }

            return result;
         case 4:
            // Kind 4: folds over context elements, counting those equal to the element holder.n
            // gives for the same key. Returns Integer.MIN_VALUE as soon as one differs.
            rd.p_2 holder = (rd.p_2)owner;
            int countPrime = ((Integer)arg1).intValue();
            Qc.f_2 element = (Qc.f_2)arg2;
            Qc.g_2 key = element.getKey();
            Qc.f_2 collectJob = holder.n.s(key);
            // For the t_2.b key, walks from the emitted element up through parent handles past r_2
            // scope children. It stops at the collector's job or at the first other element, and
            // throws unless that stop is the job.
            if (key == t_2.b) {
               a0_2 job = (a0_2)collectJob;
               a0_2 eJob = (a0_2)element;
               while (eJob != null) {
                  if (eJob == job || !(eJob instanceof r_2)) {
                     result = eJob;
                     break;
                  }

                  r_2 scopeChild = (r_2)eJob;
                  nd.l_2 parentHandle = (nd.l_2)i0_2.b.get(scopeChild);
                  if (parentHandle != null) {
                     eJob = parentHandle.getParent();
                  } else {
                     eJob = null;
                  }
               }

               if (result == job) {
                  if (job != null) {
					  // Two null jobs match but are not counted.
					  countPrime++;
                  }
               } else {
                  throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
               }
            } else {
               if (element != collectJob) {
                  return Integer.MIN_VALUE;
               }

               countPrime++;
            }

            return countPrime;
         default:
            throw new ExhaustiveCaseException(kind);
      }
	}
}
