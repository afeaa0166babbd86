package com.galrario.data.remote.models.sleep
