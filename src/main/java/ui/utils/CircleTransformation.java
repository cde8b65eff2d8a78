package ui.utils;

import utility.CircleTransform;

/**
 * Picasso transformation that crops an image to a centred circle, for
 * the profile avatar; the same work as utility.CircleTransform.
 */
public class CircleTransformation extends CircleTransform {
}
