/*
 * Declares an empty final class that holds no settings or behaviour.
 */
package com.selvoro.cartolafc.videos.video;

public final class VideoSettings {
}
