package com.gallalia.cloudcampus.provider;

import android.support.v4.content.FileProvider;

/**
 * Adds nothing to FileProvider; MainActivity builds install URIs through it with the authority
 * "com.gallalia.cloudcampus".
 */
public class MyDataFileProvider extends FileProvider {
}
