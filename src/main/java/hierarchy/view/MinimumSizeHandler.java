package hierarchy.view;

import Q.P.P.o;
import Q.P.b6;
import Q.P.ty;

/**
 * The group node configuration's implementation for the minimum size keys o, b6 and ty.
 */
class MinimumSizeHandler implements o, b6, ty {
}
