package app.transform;

import a3.i_2;

import c3.C_2;

/**
 * Converts one resource into another.
 */
public interface BufferTransform {

    /**
     * Transforms the given resource.
     *
     * @param resource the resource
     * @param options  the options
     * @return the transformed resource
     */
    C_2 transform(C_2 resource, i_2 options);
}
