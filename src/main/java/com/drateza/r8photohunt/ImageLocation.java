/*
 * Holds an x/y point tied to one TouchImage; the coordinates are assigned after construction.
 */
package com.drateza.r8photohunt;

class ImageLocation {
    final TouchImage image;

    float x;
    float y;

    ImageLocation(TouchImage image) { this.image = image; }
}
