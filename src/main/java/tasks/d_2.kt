package tasks

import androidx.appcompat.app.AppCompatActivity

/** The activity that hosts the ad loaders' retries (its lifecycleScope). */
typealias d_2 = AppCompatActivity

typealias TaskActivity = AppCompatActivity
