// Stand-in for the data-binding mapper that the list library (com.drake.brv) generates for its
// own module. None of the app's layouts belong to it, so it maps nothing, like the other library's.
package com.drake.brv;

public class DataBinderMapperImpl extends com.chad.library.DataBinderMapperImpl {
}
