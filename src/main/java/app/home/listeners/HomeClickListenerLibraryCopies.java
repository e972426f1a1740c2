package app.home.listeners;

import Nc.y_2;
import Qa.m_2;
import android.os.Bundle;
import bd.s_2;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import app.data.n_2;
import r1.A_2;
import r1.f_2;
import r1.r_2;
import r1.t_2;
import r1.x_2;
import r1.z_2;

// Left out of the build: the body of androidx Navigation's NavController.navigate(route, navOptions) for a typed
// (serializable) route, as it was inlined into HomeClickListener's default case. The app calls
// NavController.navigate(destinationId, args, navOptions) instead.
final class HomeClickListenerLibraryCopies {
    static void navigateToTypedRoute(HomeFragment homeFragment, int index, String emptyRoute) {
                    // Navigates to a route object, encoding its arguments into a route string
                    x_2 navController = Vd.d_2.k(homeFragment);
                    Integer route = 2131363715;
                    navController.getClass();
                    A_2 optionsBuilder = new A_2();
                    // Navigation pops back to id 2131363713 inclusively and sets launchSingleTop
                    // and restoreState. The two -1 values are passed to z_2 as they stand.
                    optionsBuilder.d = 2131363713;
                    optionsBuilder.e = true;
                    optionsBuilder.b = true;
                    optionsBuilder.c = true;
                    boolean launchSingleTop = optionsBuilder.b;
                    boolean restoreState = optionsBuilder.c;
                    int popUpToId = optionsBuilder.d;
                    boolean popUpToInclusive = optionsBuilder.e;
                    m_2 animations;
                    z_2 navOptions = new z_2(popUpToId, (animations = optionsBuilder.a).b, animations.c, -1,
                            launchSingleTop, restoreState, false, popUpToInclusive, -1);
                    navController.getClass();
                    // The destination is found by a hash of the route serializer's descriptor: the
                    // serial name's hashCode, then for each element hash = hash * 31 +
                    // elementName.hashCode(). For example, a name hash of 1 with element hashes 2
                    // and 3 gives 1*31+2 = 33, then 33*31+3 = 1026.
                    xd.a_2 serializer = com.bumptech.glide.c_2.Q(s_2.a(route.getClass()));
                    int hashCode = serializer.getDescriptor().f().hashCode();
                    int elementCount = serializer.getDescriptor().c();
                    for (int position = 0; position < elementCount; position++) {
                        hashCode = hashCode * 31 + serializer.getDescriptor().d(position).hashCode();
                    }
                    t_2 destination = x_2.d(navController.g(), hashCode, true, null);
                    // No destination with that hash means the route class is not in the graph, and
                    // this throws IllegalArgumentException naming the route class and graph.
                    if (destination == null) {
                        String message = "Destination with route " + s_2.a(route.getClass()).c()
                                + " cannot be found in navigation graph " + navController.c;
                        throw new IllegalArgumentException(message.toString());
                    }
                    // This builds a map from argument name to its type, in the destination's
                    // argument order; the encoder below needs it to turn each route field into
                    // text.
                    Map arguments = y_2.T(destination.r);
                    LinkedHashMap argumentTypes = new LinkedHashMap<>(y_2.O(arguments.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) arguments.entrySet()) {
                        argumentTypes.put(entry.getKey(), ((f_2) entry.getValue()).a);
                    }
                    xd.a_2 routeSerializer = com.bumptech.glide.c_2.Q(s_2.a(route.getClass()));
                    // The serializer writes the route object through the encoder, which collects
                    // each argument's encoded value into encoder.f.
                    B.a_2 encoder = new B.a_2(routeSerializer, argumentTypes);
                    routeSerializer.a(encoder, route);
                    Map encodedArguments = y_2.T((LinkedHashMap) encoder.f);
                    // The route string is b + c + d. b starts as the descriptor's serial name, and
                    // c and d start empty so that a route without arguments is just its name.
                    n_2 routeBuilder = new n_2();
                    routeBuilder.c = "";
                    routeBuilder.d = "";
                    routeBuilder.a = routeSerializer;
                    routeBuilder.b = routeSerializer.getDescriptor().f();
                    u1.a_2 argumentAppender = new u1.a_2(encodedArguments, routeBuilder);
                    int argumentCount = routeSerializer.getDescriptor().c();
                    // Every descriptor element must have a type in argumentTypes, or this throws
                    // IllegalStateException. index starts at 0 from the top of onClick.
                    for (; index < argumentCount; index++) {
                        String argumentName = routeSerializer.getDescriptor().d(index);
                        r1.I_2 argumentType = (r1.I_2) argumentTypes.get(argumentName);
                        if (argumentType == null) {
                            String message = "Cannot locate NavType for argument [" + argumentName + "]";
                            throw new IllegalStateException(message.toString());
                        }
                        argumentAppender.i(index, argumentName, argumentType);
                    }
                    String routeString = (String) routeBuilder.b + (String) routeBuilder.c + (String) routeBuilder.d;
                    // A graph must be set before navigating, otherwise this throws
                    // IllegalArgumentException with the built route string.
                    if (navController.c == null) {
                        String message = "Cannot navigate to " + routeString
                                + ". Navigation graph has not been set for NavController " + navController + ".";
                        throw new IllegalArgumentException(message.toString());
                    }
                    r1.v_2 graph = navController.i(navController.g);
                    // The built route string is matched against the whole graph, and no match
                    // throws. This is a second lookup after the hash lookup above.
                    r_2 match = graph.k(routeString, true, graph);
                    if (match == null) {
                        throw new IllegalArgumentException(Ud.b_2.o("Navigation destination that matches route ", routeString,
                                " cannot be found in the navigation graph ").append(navController.c).toString());
                    }
                    t_2 target = match.a;
                    Bundle bundle = target.b(match.b);
                    // The matched arguments may give no bundle. An empty one is made so the
                    // deep-link intent can still be attached.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    Intent intent = new Intent();
                    int idMarker = t_2.Y;
                    String targetRoute = target.y;
                    Uri uri = Uri.parse(targetRoute != null ? "android-app://androidx.navigation/".concat(targetRoute) : emptyRoute);
                    intent.setDataAndType(uri, null);
                    intent.setAction(null);
                    // The intent goes into the bundle under this key before navigating, with data
                    // set and type and action cleared.
                    bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent);
                    navController.l(target, bundle, navOptions);
    }
}
