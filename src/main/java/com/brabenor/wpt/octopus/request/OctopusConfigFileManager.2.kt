package com.brabenor.wpt.octopus.request

/**
 * One shared name for the config file, so every caller refers to the same file.
 */
const val OCTOPUS_CONFIG_FILE = "octopus_config_file"
